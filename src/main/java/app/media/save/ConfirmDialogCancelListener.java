/*
 * Handles the cancel button of a ConfirmDialog by reaching its callback and dialog fields through
 * the reference given to the constructor.
 */
package app.media.save;

import android.view.View;

//取消按钮
public class ConfirmDialogCancelListener implements View.OnClickListener {
    public final ConfirmDialog confirmDialog;

    public ConfirmDialogCancelListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // callback must be non-null; onCancel runs before the dialog is dismissed.
        confirmDialog.callback.onCancel();
        confirmDialog.dialog.dismiss();
    }
}
