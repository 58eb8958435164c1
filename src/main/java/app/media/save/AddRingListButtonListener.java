/*
 * Opens the add-ring-list dialog from a RingListDialog. Its confirm callback is wired so that the
 * ring lists shown in that dialog are reloaded after a new list is added.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

import java.util.Objects;

public final class AddRingListButtonListener implements View.OnClickListener {

    public final RingListDialog ringListDialog;

    public AddRingListButtonListener(RingListDialog ringListDialog) {
        this.ringListDialog = ringListDialog;
    }

    @Override
    public final void onClick(View view) {
        RingListDialog ringListDialog = this.ringListDialog;
        // Throws NullPointerException when built with a null dialog, before any add-ring-list
        // dialog is created.
        Objects.requireNonNull(ringListDialog);
        AddRingListDialogKt addRingListDialog = new AddRingListDialogKt();
        addRingListDialog.listener = new AddRingListCallback(ringListDialog);
        addRingListDialog.show(ringListDialog.fragmentManager, "AddRingListDialogKt");
    }
}
