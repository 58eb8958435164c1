package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.activity.ImageDetailsActivity;

/**
 * Listener for scroll state changes in the image details RecyclerView.
 * It tracks the position of the currently snapped image view when scrolling stops.
 *
 * @param activity Reference to the [ImageDetailsActivity] to update the current position.
 */
public class ImageDetailsScrollListener extends RecyclerView.OnScrollListener {

    public final ImageDetailsActivity activity;

    // Constructor to initialize the listener with the associated activity
    public ImageDetailsScrollListener(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Optional: Currently no action is taken when the list is scrolled
    }

    /**
     * Only the idle state is handled. The position is read after the snap helper has settled, so
     * items passed during a fling are never stored.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Update the current position when scrolling stops
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;

        // Get the snapped view's position and update the current position
        int snapPosition = recyclerView.getChildAdapterPosition(
                activity.snapHelper.findSnapView(activity.layoutManager)
        );
        int previousPosition = activity.position;
        // activity.position keeps the last settled item and does not change while a scroll is
        // still in progress.
        activity.position = snapPosition;
    }
}
