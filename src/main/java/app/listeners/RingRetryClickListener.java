/*
 * Retries loading by calling RingFragment.showCategories, the same call made by
 * RingRefreshClickListener.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.fragment.RingFragment;

public final class RingRetryClickListener implements View.OnClickListener {
    public final RingFragment fragment;

    public RingRetryClickListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showCategories();
    }
}
