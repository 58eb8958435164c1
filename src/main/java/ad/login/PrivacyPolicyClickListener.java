/*
 * Opens the privacy policy in the in-app web page from the account login screen, or shows a toast
 * asking for the link when none is configured.
 */
package ad.login;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.login.LoginAccountActivity;
import com.hhjz.adlib.vip.AdWebViewActivity;

import app.util.AppUtils2;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final LoginAccountActivity activity;

    public PrivacyPolicyClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginAccountActivity loginAccountActivity = this.activity;
        // privacyUrl is read on every click, so a URL configured later takes effect.
        String privacyUrl = BaseAdApp.instance.getPrivacyPolicyUrl();
        // TextUtils.isEmpty treats both null and "" as missing, so either shows the toast instead
        // of opening a blank page.
        if (TextUtils.isEmpty(privacyUrl)) {
            AppUtils2.showToast(loginAccountActivity, "请添加隐私政策链接");
        } else {
            AdWebViewActivity.start(loginAccountActivity, privacyUrl);
        }
    }
}
