/*
 * Requests a verification code for the typed phone number and shows a toast instead when the field
 * is empty. The activity's countdown timer starts before the request, and the reply goes to a
 * listener bound to the same activity.
 */
package app.login.click;

import android.view.View;

import com.qg.music.wanneng.login.LoginPhoneActivity;
import com.qg.music.wanneng.net.ServerApi;

import app.util.AppUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class SendCodeClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    @Override
    public final void onClick(View view) {
        LoginPhoneActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        CharSequence text = activity.binding().phoneValue.getText();
        Intrinsics.checkNotNullExpressionValue(text, "binding.phoneValue.text");
        // Only an empty field is rejected; any non-empty text, even spaces, is sent.
        if (text.length() == 0) {
            AppUtils2.showToast(activity, "请先输入手机号");
            return;
        }
        activity.countDownTimer.start();
        ServerApi.getVerifyCode(activity.binding().phoneValue.getText().toString(), new SmsCodeListener(activity));
    }

    public SendCodeClickListener(LoginPhoneActivity activity) {
        this.activity = activity;
    }
}
