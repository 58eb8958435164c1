/*
 * Starts WeChat authorization from the account login screen once the agreement box is ticked, by
 * sending a SendAuth request through the shared WeChat API.
 */
package ad.login;

import android.view.View;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import ad.sdk.AdSdk;
import app.util.AppUtils2;

public final class AccountWxLoginClickListener implements View.OnClickListener {
    public final LoginAccountActivity activity;

    public AccountWxLoginClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginAccountActivity loginAccountActivity = this.activity;
        if (!loginAccountActivity.agreeCheck.isSelected()) {
            AppUtils2.showToast(this.activity, "请先勾选同意《用户协议》和《隐私政策》");
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for access to the user's profile.
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds; WeChat returns it unchanged in its
        // response, so a reply can be matched to this request.
        req.state = String.valueOf(currentTimeMillis);
        AdSdk.getWxApi(loginAccountActivity).sendReq(req);
    }
}
