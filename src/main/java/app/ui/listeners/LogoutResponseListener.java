/*
 * Reports the logout reply in AccountActivity with a toast: a network-check message on error and a
 * success message otherwise. Neither path closes the activity or touches stored login data here.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

public class LogoutResponseListener implements OnResponseListener {
    public final AccountActivity activity;

    public LogoutResponseListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String detail) {
        //请先检查网络
        AppUtils2.showToast(activity, "请先检查网络");
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils2.showToast(activity, "退出登录成功");
    }
}
