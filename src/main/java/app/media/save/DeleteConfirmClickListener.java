/*
 * Runs the delete-ring dialog's confirm action, if one was set, and then dismisses the dialog.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.DeleteRingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmClickListener implements View.OnClickListener {

    public final DeleteRingDialog dialog;

    public DeleteConfirmClickListener(DeleteRingDialog deleteRingDialog) {
        this.dialog = deleteRingDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteRingDialog deleteRingDialog = this.dialog;
        Intrinsics.checkNotNullParameter(deleteRingDialog, "");
        Function0<Unit> callback = deleteRingDialog.confirmAction;
        if (callback != null) {
            // The action runs before dismissal, so the dialog is still open while it runs; a null
            // action is skipped, but the dialog still closes.
            callback.invoke();
        }
        deleteRingDialog.dismiss();
    }
}
