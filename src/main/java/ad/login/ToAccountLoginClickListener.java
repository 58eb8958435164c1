/*
 * Opens the account login screen from the verify screen through the activity's mLauncher, passing
 * the current logo id along.
 */
package ad.login;

import android.content.Intent;
import android.view.View;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.hhjz.adlib.login.LoginVerifyCodeActivity;

public final class ToAccountLoginClickListener implements View.OnClickListener {
    public final LoginVerifyCodeActivity activity;

    public ToAccountLoginClickListener(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginVerifyCodeActivity loginVerifyCodeActivity = this.activity;
        // The "logoId" extra copies this screen's getLogoId value into the started screen's
        // intent.
        loginVerifyCodeActivity.mLauncher.launch(new Intent(loginVerifyCodeActivity, LoginAccountActivity.class).putExtra("logoId", loginVerifyCodeActivity.getLogoId()));
    }
}
