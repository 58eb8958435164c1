/*
 * Handles the cancel button of the add-ring-list dialog: it notifies the dialog's listener, if one
 * is set, and then closes the dialog.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.AddRingListDialogKt;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {

    public final AddRingListDialogKt dialog;

    public CancelClickListener(AddRingListDialogKt addRingListDialogKt) {
        this.dialog = addRingListDialogKt;
    }

    @Override
    public final void onClick(View view) {
        AddRingListDialogKt addRingListDialogKt = this.dialog;
        // Throws NullPointerException if this listener holds a null dialog.
        Intrinsics.checkNotNullParameter(addRingListDialogKt, "");
        AddRingListDialogKt.AddRingListListener addRingListListener = addRingListDialogKt.listener;
        if (addRingListListener != null) {
            addRingListListener.onCancel();
        }
        // The dialog is dismissed even when no listener was set.
        addRingListDialogKt.dismiss();
    }
}
