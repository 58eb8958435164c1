/*
 * Confirm-button handler for PermissionRequestDialog that dismisses the dialog first and then
 * calls its confirm listener, if one is set.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.PermissionRequestDialog;

public final class PermissionRequestConfirmListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;

    @Override
    public final void onClick(View view) {
        PermissionRequestDialog permissionRequestDialog = this.dialog;
        // Because dismissal is requested before the listener runs, the listener always sees the
        // dialog already closing.
        permissionRequestDialog.dismiss();
        PermissionRequestDialog.OnConfirmListener onConfirmListener = permissionRequestDialog.confirmListener;
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    public PermissionRequestConfirmListener(PermissionRequestDialog permissionRequestDialog) {
        this.dialog = permissionRequestDialog;
    }
}
