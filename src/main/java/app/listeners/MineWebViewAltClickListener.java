/*
 * Opens WebViewActivity from MineFragment, passing 1 as the start argument.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.fragment.MineFragment;

public final class MineWebViewAltClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineWebViewAltClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // MineWebViewClickListener passes 0 here instead; requireContext throws if the fragment is
        // detached.
        WebViewActivity.start(fragment.requireContext(), 1);
    }
}
