package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AccountActivity;

import app.media.save.ConfirmDialog;

/**
 * Listener for the "delete account" button in [AccountActivity].
 *
 * This listener triggers the account deletion process when the button is clicked.
 *
 * @param activity Reference to the [AccountActivity] that hosts the button.
 */
public final class AccountCancelClickListener implements View.OnClickListener {

    public final AccountActivity activity;

    // Constructor to initialize the listener with the activity context
    public AccountCancelClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is deleted here. The deletion is handed to DeleteAccountListener, which is given to
     * the confirmation dialog.
     */
    @Override
    public final void onClick(View v) {
        // Show a confirmation dialog for account deletion
        new ConfirmDialog(activity, "确定注销账号？", new DeleteAccountListener(activity));
    }
}
