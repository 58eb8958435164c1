/*
 * Opens a RingListDialog for the player popup's current song and stores it in ringPopup, so later
 * selectMusic calls update its song; each tap replaces the stored dialog.
 */
package app.media.save;

import android.view.View;

public class ReloadPopupClickListener implements View.OnClickListener {
    public final MusicPlayerPopup popup;

    public ReloadPopupClickListener(MusicPlayerPopup musicPlayerPopup) {
        this.popup = musicPlayerPopup;
    }

    @Override
    public void onClick(View v) {
        popup.ringPopup = new RingListDialog(popup.context, popup.currentBean, popup.fragmentManager);
    }
}
