/*
 * Ends the verification-code screen when authentication reports back, running that work on the
 * activity's UI thread. Success returns result code 2000 to the caller. An error only finishes the
 * screen, so the caller gets whatever result was set before, by default cancelled.
 */
package ad.login;

import ad.callback.AuthCallback;
import com.hhjz.adlib.login.LoginVerifyCodeActivity;

public class LoginVerifyCallback implements AuthCallback {
    public final LoginVerifyCodeActivity activity;

    public LoginVerifyCallback(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setResult(2000);
                activity.finish();
            }
        });
    }

    @Override
    public void error(String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
