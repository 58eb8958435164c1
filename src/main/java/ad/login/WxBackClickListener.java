/*
 * Makes a tap on the WeChat login screen's back control act like the system Back action.
 */
package ad.login;

import android.view.View;

import com.hhjz.adlib.login.LoginWxActivity;

public final class WxBackClickListener implements View.OnClickListener {
    /**
     * Screen whose onBackPressed the tap calls.
     */
    public final LoginWxActivity activity;

    public WxBackClickListener(LoginWxActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
