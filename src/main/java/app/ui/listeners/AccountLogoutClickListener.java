package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AccountActivity;

import app.media.save.ConfirmDialog;

/**
 * Listener for the "logout" button in [AccountActivity].
 *
 * This listener triggers a confirmation dialog and logs the user out when the button is clicked.
 *
 * @param activity Reference to the [AccountActivity] that hosts the button.
 */
public final class AccountLogoutClickListener implements View.OnClickListener {

    public final AccountActivity activity;

    // Constructor to initialize the listener with the associated activity
    public AccountLogoutClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is logged out here. The logout work is handed to LogoutCallback, which is given to
     * the confirmation dialog.
     */
    @Override
    public final void onClick(View v) {
        // Show confirmation dialog for logging out
        new ConfirmDialog(activity, "确定退出登录吗？", new LogoutCallback(activity));
    }
}
