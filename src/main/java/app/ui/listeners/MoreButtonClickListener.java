/*
 * Opens a ChoicePopup anchored at the more button of RingListDetailsActivity and hands it a
 * RingListEditCallback, which handles the action the user picks.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.RingListDetailsActivity;

import app.media.save.ChoicePopup;

public final class MoreButtonClickListener implements View.OnClickListener {
    private final RingListDetailsActivity activity;

    public MoreButtonClickListener(RingListDetailsActivity activity) { this.activity = activity; }

    @Override public final void onClick(View v) {
        RingListDetailsActivity that = this.activity;
        // The screen coordinates of img_more are read at click time, so the popup uses the
        // button's current position.
        int[] location = new int[2];
        that.img_more.getLocationOnScreen(location);
        ChoicePopup choicePopup = new ChoicePopup(that, that.img_more, location, new RingListEditCallback(that));
    }
}
