/*
 * Opens the user agreement in the in-app web page from the account login screen, or shows a toast
 * asking for the link when none is configured.
 */
package ad.login;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.login.LoginAccountActivity;
import com.hhjz.adlib.vip.AdWebViewActivity;

import app.util.AppUtils2;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final LoginAccountActivity activity;

    public UserAgreementClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginAccountActivity loginAccountActivity = this.activity;
        // agreementUrl is read on every click, so a URL configured later takes effect.
        String agreementUrl = BaseAdApp.instance.getUserAgreementUrl();
        // Null and empty URLs are both treated as missing by TextUtils.isEmpty, so neither starts
        // the web page.
        if (TextUtils.isEmpty(agreementUrl)) {
            AppUtils2.showToast(loginAccountActivity, "请添加用户协议链接");
        } else {
            AdWebViewActivity.start(loginAccountActivity, agreementUrl);
        }
    }
}
