/*
 * Makes a tap on the verify code screen's back control act like the system Back action.
 */
package ad.login;

import android.view.View;

import com.hhjz.adlib.login.LoginVerifyCodeActivity;

public final class VerifyBackClickListener implements View.OnClickListener {
    /**
     * Screen whose onBackPressed the tap calls.
     */
    public final LoginVerifyCodeActivity activity;

    public VerifyBackClickListener(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
