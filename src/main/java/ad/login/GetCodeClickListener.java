/*
 * Requests an SMS verification code for the entered phone number on tap, after the agreement
 * check, handing the result to CodeSendTrackListener.
 */
package ad.login;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.login.LoginVerifyCodeActivity;
import com.svkj.lib_trackz.TrackManager;

import app.util.AppUtils2;

public final class GetCodeClickListener implements View.OnClickListener {
    public final LoginVerifyCodeActivity activity;

    public GetCodeClickListener(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginVerifyCodeActivity loginVerifyCodeActivity = this.activity;
        // Without the ticked agreement box a toast asks for it and no code is requested.
        if (!loginVerifyCodeActivity.agreeCheck.isSelected()) {
            AppUtils2.showToast(this.activity, "请先勾选同意《用户协议》和《隐私政策》");
            return;
        }
        String phone = loginVerifyCodeActivity.phoneInput.getText().toString();
        this.activity.codeInput.getText().toString();
        // Only the phone is required here; an empty one shows its hint as the toast.
        if (TextUtils.isEmpty(phone)) {
            AppUtils2.showToast(this.activity, this.activity.phoneInput.getHint().toString());
        } else {
            TrackManager.getInstance().getVerificationCode(phone, new CodeSendTrackListener(this.activity));
        }
    }
}
