/*
 * Gates this login on the agreement flag. With the flag set, it builds a SendAuth request for the
 * user-info scope. Otherwise it shows a toast and does nothing more.
 */
package app.login.click;

import android.view.View;

import com.qg.music.wanneng.login.LoginPhoneActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.AppUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class WechatLoginClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.agreed) {
            long currentTimeMillis = System.currentTimeMillis();
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state carries the click time in epoch milliseconds as a decimal string.
            req.state = currentTimeMillis + "";
            return;
        }
        AppUtils2.showToast(activity, "请先勾选同意《用户协议》和《隐私政策》");
    }

    public WechatLoginClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
