/*
 * Opens WebViewActivity from MineFragment, passing 0 as the start argument.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.fragment.MineFragment;

public final class MineWebViewClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public MineWebViewClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // MineWebViewAltClickListener passes 1 instead; requireContext throws if the fragment is
        // detached.
        WebViewActivity.start(fragment.requireContext(), 0);
    }
}
