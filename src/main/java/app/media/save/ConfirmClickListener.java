/*
 * Confirm-button handler for ConfirmDialog that calls the dialog's callback first and only then
 * dismisses the dialog.
 */
package app.media.save;

import android.view.View;

//确认按钮
public class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog confirmDialog;

    public ConfirmClickListener(ConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so a ConfirmDialog must be built with a non-null callback.
        confirmDialog.callback.onConfirm();
        confirmDialog.dialog.dismiss();
    }
}
