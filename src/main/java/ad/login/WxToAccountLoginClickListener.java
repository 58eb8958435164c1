/*
 * Opens the account login screen from the WeChat login screen through the activity's mLauncher,
 * passing the logo id along.
 */
package ad.login;

import android.content.Intent;
import android.view.View;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.hhjz.adlib.login.LoginWxActivity;

public final class WxToAccountLoginClickListener implements View.OnClickListener {
    public final LoginWxActivity activity;

    public WxToAccountLoginClickListener(LoginWxActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginWxActivity loginWxActivity = this.activity;
        // The "logoId" extra copies this screen's getLogoId value into the started screen's
        // intent.
        loginWxActivity.mLauncher.launch(new Intent(loginWxActivity, LoginAccountActivity.class).putExtra("logoId", loginWxActivity.getLogoId()));
    }
}
