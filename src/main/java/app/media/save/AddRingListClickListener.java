/*
 * Opens the AddRingListDialogKt dialog when the linked view in the player popup is tapped, using
 * the popup's fragment manager.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

public class AddRingListClickListener implements View.OnClickListener {
    public final MusicPlayerPopup popup;

    public AddRingListClickListener(MusicPlayerPopup musicPlayerPopup) {
        this.popup = musicPlayerPopup;
    }

    @Override
    public void onClick(View v) {
        AddRingListDialogKt dialog = new AddRingListDialogKt();
        dialog.listener = new AddRingListDialogKt.AddRingListListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        };
        // The tag string names this dialog inside the fragment manager, and popup.fragmentManager
        // must be non-null by the time of the tap.
        dialog.show(popup.fragmentManager, "AddRingListDialogKt");
    }
}
