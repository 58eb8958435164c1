package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.ImageDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

/**
 * Listener for the click event on the third tab in [ImageDetailsActivity].
 * This listener triggers permission checks and overlay handling for the specific tab when clicked.
 *
 * @param owner Reference to the [VideoAdapter] that manages the tabs in [ImageDetailsActivity].
 * @param info The [MediaDetailsInfo] object containing video details.
 */
public class ImageDetailsTabTwoClickListener implements View.OnClickListener {

    public final ImageDetailsActivity.VideoAdapter owner;
    public final MediaDetailsInfo info;

    public ImageDetailsTabTwoClickListener(ImageDetailsActivity.VideoAdapter owner, MediaDetailsInfo info) {
        this.owner = owner;
        this.info = info;
    }

    /**
     * The argument 2 selects this tab. The sibling listeners pass 0 and 1, so each index must
     * match that tab's order in the adapter.
     */
    @Override
    public void onClick(View v) {

        // Trigger permission and overlay checks when the tab is clicked
        owner.activity.checkPermissionsAndOverlay(2);
    }
}
