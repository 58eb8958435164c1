package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.ImageDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

/**
 * Listener for the click event on the first tab in [ImageDetailsActivity].
 * This listener triggers permission checks and overlay handling for the specific tab when clicked.
 *
 * @param owner Reference to the [VideoAdapter] that manages the tabs in [ImageDetailsActivity].
 * @param info The [MediaDetailsInfo] object containing video details.
 */
public class ImageDetailsTabZeroClickListener implements View.OnClickListener {

    public final ImageDetailsActivity.VideoAdapter owner;
    public final MediaDetailsInfo info;

    public ImageDetailsTabZeroClickListener(ImageDetailsActivity.VideoAdapter owner, MediaDetailsInfo info) {
        this.owner = owner;
        this.info = info;
    }

    /**
     * The argument 0 selects this tab. The sibling listeners pass 1 and 2, so each index must
     * match that tab's order in the adapter.
     */
    @Override
    public void onClick(View v) {

        // Trigger permission and overlay checks when the tab is clicked
        owner.activity.checkPermissionsAndOverlay(0);
    }
}
