/*
 * Submits the phone number and SMS code on tap once the agreement box is ticked and both fields
 * are filled, with SubmitCodeTrackListener handling the result.
 */
package ad.login;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.login.LoginVerifyCodeActivity;
import com.svkj.lib_trackz.TrackManager;

import app.util.AppUtils2;

public final class SubmitCodeClickListener implements View.OnClickListener {
    public final LoginVerifyCodeActivity activity;

    public SubmitCodeClickListener(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginVerifyCodeActivity loginVerifyCodeActivity = this.activity;
        // The agreement check comes first; without it nothing is read or sent.
        if (!loginVerifyCodeActivity.agreeCheck.isSelected()) {
            AppUtils2.showToast(this.activity, "请先勾选同意《用户协议》和《隐私政策》");
            return;
        }
        String phone = loginVerifyCodeActivity.phoneInput.getText().toString();
        String code = this.activity.codeInput.getText().toString();
        // Phone is checked before code, so with both fields empty only the phone hint appears as
        // the toast; the request goes out only when both are non-empty.
        if (TextUtils.isEmpty(phone)) {
            AppUtils2.showToast(this.activity, this.activity.phoneInput.getHint().toString());
        } else if (TextUtils.isEmpty(code)) {
            AppUtils2.showToast(this.activity, this.activity.codeInput.getHint().toString());
        } else {
            TrackManager.getInstance().submitVerificationCode(phone, code, new SubmitCodeTrackListener(this.activity));
        }
    }
}
