/*
 * Closes the delete-ring dialog without running its confirm action.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.DeleteRingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCancelClickListener implements View.OnClickListener {

    public final DeleteRingDialog dialog;

    public DeleteCancelClickListener(DeleteRingDialog deleteRingDialog) {
        this.dialog = deleteRingDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteRingDialog deleteRingDialog = this.dialog;
        // Throws NullPointerException if the listener holds a null dialog; otherwise the dialog is
        // simply dismissed.
        Intrinsics.checkNotNullParameter(deleteRingDialog, "");
        deleteRingDialog.dismiss();
    }
}
