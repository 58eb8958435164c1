/*
 * Handles the SMS code request result on the verify screen: both outcomes are posted to the UI
 * thread, failure as a toast and success by starting the screen's countdown timer.
 */
package ad.login;

import com.hhjz.adlib.login.LoginVerifyCodeActivity;
import com.svkj.lib_trackz.callback.OnTrackListener;

import app.util.AppUtils2;

public class CodeSendTrackListener implements OnTrackListener<String> {
    public final LoginVerifyCodeActivity activity;

    public CodeSendTrackListener(LoginVerifyCodeActivity loginVerifyCodeActivity) {
        this.activity = loginVerifyCodeActivity;
    }

    @Override
    public void onFailure(final String str) {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // "" + str turns a null message into the text "null".
                AppUtils2.showToast(CodeSendTrackListener.this.activity, "" + str);
            }
        });
    }

    @Override
    public void onSuccess(String str) {
        this.activity.runOnUiThread(new CountdownStartRunnable(this));
    }
}
