/*
 * Validates the account login form on tap and, when it passes, starts the password login whose
 * result AccountLoginTrackListener handles.
 */
package ad.login;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.login.LoginAccountActivity;
import com.svkj.lib_trackz.TrackManager;

import app.util.AppUtils2;

public final class AccountLoginClickListener implements View.OnClickListener {
    public final LoginAccountActivity activity;

    public AccountLoginClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginAccountActivity loginAccountActivity = this.activity;
        // The agreement box must be ticked before anything else; otherwise a toast asks for it and
        // no field is read.
        if (!loginAccountActivity.agreeCheck.isSelected()) {
            AppUtils2.showToast(this.activity, "请先勾选同意《用户协议》和《隐私政策》");
            return;
        }
        String account = loginAccountActivity.accountInput.getText().toString();
        String password = this.activity.passwordInput.getText().toString();
        // Each empty field shows its own hint as the toast, account checked before password, so an
        // empty form reports only the account hint.
        if (TextUtils.isEmpty(account)) {
            AppUtils2.showToast(this.activity, this.activity.accountInput.getHint().toString());
        } else if (TextUtils.isEmpty(password)) {
            AppUtils2.showToast(this.activity, this.activity.passwordInput.getHint().toString());
        } else {
            TrackManager.getInstance().testLogin(account, password, new AccountLoginTrackListener(this.activity));
        }
    }
}
