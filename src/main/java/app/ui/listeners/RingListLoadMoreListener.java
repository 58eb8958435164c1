package app.ui.listeners;

import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

/**
 * Listener for load-more events in the Ring List RecyclerView.
 * It increments the page number when more data is requested.
 *
 * @param activity Reference to the [RingListDetailsActivity] to update the page number.
 */
public class RingListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final RingListDetailsActivity activity;

    // Constructor to initialize the listener with the associated activity
    public RingListLoadMoreListener(RingListDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * This only advances activity.page. Nothing here loads the next page, and nothing decrements
     * the counter if that load fails.
     */
    @Override
    public void onLoadMoreRequested() {
        // Move on to the next page
        activity.page++;
    }
}
