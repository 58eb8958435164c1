/*
 * Handles the code submission result on the verify screen: failure shows its message, success
 * fetches user info and hands it to LoginVerifyCallback.
 */
package ad.login;

import com.hhjz.adlib.login.LoginVerifyCodeActivity;
import com.svkj.lib_trackz.callback.OnTrackListener;

import ad.sdk.AdSdk;
import app.util.AppUtils2;

public class SubmitCodeTrackListener implements OnTrackListener<Void> {
    public final LoginVerifyCodeActivity activity;

    public SubmitCodeTrackListener(LoginVerifyCodeActivity loginVerifyCodeActivity) {
        this.activity = loginVerifyCodeActivity;
    }

    @Override
    public void onFailure(final String message) {
        // Posted to the UI thread; "" + message shows "null" when the message is null.
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppUtils2.showToast(SubmitCodeTrackListener.this.activity, "" + message);
            }
        });
    }

    @Override
    public void onSuccess(Void result) {
        LoginVerifyCodeActivity loginVerifyCodeActivity = this.activity;
        // Success does not end the screen here; what happens next depends on the user info fetch
        // reported to LoginVerifyCallback.
        AdSdk.fetchInfo(loginVerifyCodeActivity, new LoginVerifyCallback(loginVerifyCodeActivity));
    }
}
