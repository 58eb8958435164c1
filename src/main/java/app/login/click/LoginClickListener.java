/*
 * On click, sends the typed phone number and code to the phone-login call only when the agreement
 * flag is set, and passes a success listener bound to the same activity. Otherwise it shows a
 * toast and makes no request.
 */
package app.login.click;

import android.view.View;

import com.qg.music.wanneng.login.LoginPhoneActivity;
import com.qg.music.wanneng.net.ServerApi;

import app.util.AppUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.agreed) {
            ServerApi.loginByPhone(activity.binding().phoneValue.getText().toString(), activity.binding().codeValue.getText().toString(), new LoginSuccessListener(activity));
        } else {
            AppUtils2.showToast(activity, "请先勾选并同意协议");
        }
    }

    public LoginClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
