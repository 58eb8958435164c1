/*
 * Closes a PermissionCheckDialog when the linked view is tapped, without calling its callback.
 */
package app.media.save;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.qg.music.wanneng.dialog.PermissionCheckDialog;

public final class PermissionCheckDismissListener implements View.OnClickListener {
    public final PermissionCheckDialog dialog;

    @Override
    public final void onClick(View view) {
        // Dismissal goes through DialogFragment, so the dialog is removed through its fragment
        // manager.
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }

    public PermissionCheckDismissListener(PermissionCheckDialog permissionCheckDialog) {
        this.dialog = permissionCheckDialog;
    }
}
