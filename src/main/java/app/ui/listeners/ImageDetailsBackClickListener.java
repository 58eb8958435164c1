package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.ImageDetailsActivity;

/**
 * Listener for handling back navigation within [ImageDetailsActivity].
 * This listener is triggered when the back button is clicked.
 *
 * @param owner Reference to the [VideoAdapter] that manages the video or image details.
 */
public class ImageDetailsBackClickListener implements View.OnClickListener {

    public final ImageDetailsActivity.VideoAdapter owner;

    public ImageDetailsBackClickListener(ImageDetailsActivity.VideoAdapter owner) {
        this.owner = owner;
    }

    /**
     * Back is routed through the adapter's activity. Any back handling that the activity overrides
     * also applies to this button.
     */
    @Override
    public void onClick(View v) {
        owner.activity.onBackPressed(); // Trigger back navigation
    }
}
