/*
 * Confirm-dialog callback for logging out. On confirm it clears both network sessions and the
 * saved user info, then calls ServerApi.loginByWx with 0 and an empty string. Cancel does nothing.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;

import app.media.save.ConfirmDialog;
import app.util.AppPrefs;

// 退出登录
public class LogoutCallback implements ConfirmDialog.ConfirmDialogCallback {
    public final AccountActivity activity;

    public LogoutCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        //清空个人信息
        Net.get().clear();
        AppPrefs.saveUserInfo(activity, null);
        Net.get().clear();
        LoginNet.get().clear();
        AppPrefs.saveUserInfo(activity, null);
        // The reply is handled by a LogoutResponseListener bound to the same activity.
        ServerApi.loginByWx(0, "", new LogoutResponseListener(activity));
    }

    @Override
    public void onCancel() {
    }
}
