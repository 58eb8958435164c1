/*
 * Confirm callback for the delete-account ConfirmDialog. Confirming calls ServerApi.deleteUser
 * with a DeleteAccountResponseListener bound to the same AccountActivity, which reports the
 * result; cancelling does nothing.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.net.ServerApi;

import app.media.save.ConfirmDialog;

public class DeleteAccountListener implements ConfirmDialog.ConfirmDialogCallback {
    private final AccountActivity activity;
    public DeleteAccountListener(AccountActivity activity) { this.activity = activity; }
    @Override public void onConfirm() {
        AccountActivity that = activity;
        ServerApi.deleteUser(new DeleteAccountResponseListener(that));
    }
    @Override public void onCancel() { }
}
