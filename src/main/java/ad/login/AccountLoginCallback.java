/*
 * Handles the user info fetch result after account login by closing the screen on the UI thread,
 * with result 2000 only on success.
 */
package ad.login;

import com.hhjz.adlib.login.LoginAccountActivity;

import ad.callback.AuthCallback;

public class AccountLoginCallback implements AuthCallback {
    public final LoginAccountActivity activity;

    public AccountLoginCallback(LoginAccountActivity loginAccountActivity) {
        this.activity = loginAccountActivity;
    }

    @Override // ad.callback.AuthCallback
    public void error(String str) {
        // The message is dropped; failure only closes the screen.
        this.activity.runOnUiThread(new FinishLoginTask(this));
    }

    @Override // ad.callback.AuthCallback
    public void success() {
        this.activity.runOnUiThread(new FinishLoginRunnable(this));
    }
}
