/*
 * Confirm-button handler for PermissionCheckDialog that notifies the dialog's callback, when set,
 * and then dismisses the dialog.
 */
package app.media.save;

import android.view.View;

import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class PermissionCheckConfirmListener implements View.OnClickListener {
    public final PermissionCheckDialog dialog;

    @Override
    public final void onClick(View view) {
        PermissionCheckDialog permissionCheckDialog = this.dialog;
        PermissionCheckDialog.PermissionRequestCallback permissionGrantListener = permissionCheckDialog.callback;
        if (permissionGrantListener != null) {
            // The callback runs while the dialog is still showing and dismissal follows, unlike
            // PermissionRequestConfirmListener, which dismisses first.
            permissionGrantListener.onConfirm();
        }
        permissionCheckDialog.dismiss();
    }

    public PermissionCheckConfirmListener(PermissionCheckDialog permissionCheckDialog) {
        this.dialog = permissionCheckDialog;
    }
}
