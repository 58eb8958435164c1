/*
 * Resets RankMusicFragment to its first-page state and asks it to show the category view again.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.fragment.RankMusicFragment;

public final class RankMusicRefreshClickListener implements View.OnClickListener {
    public final RankMusicFragment fragment;

    public RankMusicRefreshClickListener(RankMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RankMusicFragment fragment = this.fragment;
        // isSecondPage is cleared before showCategory so that call runs with the first-page flag
        // already set.
        fragment.isSecondPage = false;
        fragment.showCategory(null);
    }
}
