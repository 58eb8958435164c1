/*
 * Reloads the ring categories on click by calling RingFragment.showCategories.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.fragment.RingFragment;

public final class RingRefreshClickListener implements View.OnClickListener {
    public final RingFragment fragment;

    public RingRefreshClickListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showCategories();
    }
}
