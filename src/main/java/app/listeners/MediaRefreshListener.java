/*
 * Restarts MediaFragment's list on pull-to-refresh by clearing loaded, emptying the list and
 * reloading from page 1. When page is -1 paging is off, so the spinner is stopped and nothing is
 * requested.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.fragment.MediaFragment;

public class MediaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MediaFragment mediaFragment;

    public MediaRefreshListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }

    @Override
    public void onRefresh() {
        if (mediaFragment.page == -1) {
            mediaFragment.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        mediaFragment.loaded = false;
        mediaFragment.mediaList.clear();
        // The pager shows the same list, so it learns at once that its pages are gone.
        mediaFragment.pagerAdapter.updateItems(mediaFragment.mediaList);
        mediaFragment.page = 1;
        // The spinner stays on until the response arrives, and MediaResponseListener reads it to
        // tell a refresh from a load-more.
        MediaFragment.loadMediaList(mediaFragment);
    }
}
