/*
 * Handles the password login result: failure shows the message as a toast, success fetches user
 * info and passes the outcome to AccountLoginCallback.
 */
package ad.login;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.svkj.lib_trackz.callback.OnTrackListener;

import ad.sdk.AdSdk;
import app.util.AppUtils2;

public class AccountLoginTrackListener implements OnTrackListener<Void> {
    public final LoginAccountActivity activity;

    public AccountLoginTrackListener(LoginAccountActivity loginAccountActivity) {
        this.activity = loginAccountActivity;
    }

    @Override
    public void onFailure(String message) {
        // "" + message turns a null message into the text "null" instead of passing null.
        AppUtils2.showToast(this.activity, "" + message);
    }

    @Override
    public void onSuccess(Void result) {
        LoginAccountActivity loginAccountActivity = this.activity;
        // Login success alone does not close the screen; it closes once the user info fetch
        // reports back.
        AdSdk.fetchInfo(loginAccountActivity, new AccountLoginCallback(loginAccountActivity));
    }
}
