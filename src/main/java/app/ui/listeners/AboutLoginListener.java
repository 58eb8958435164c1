/*
 * Handles the login reply for AboutUsActivity. On error it shows a network-check toast and closes
 * the activity. On success it clears Net and LoginNet and saves the new authorization token, then
 * requests user info through AboutUserInfoListener, which closes the activity.
 */
package app.ui.listeners;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class AboutLoginListener implements OnResponseListener {
    private final AboutUsActivity activity;
    public AboutLoginListener(AboutUsActivity activity) { this.activity = activity; }
    @Override public void onError(String code, String expMsg, String respMsg) {
        AppUtils2.showToast(activity, "请先检查网络");
        activity.finish();
    }
    @Override public void onSuccess(Object response) {
        LoginNewBean newBean = (LoginNewBean) response;
        Net.get().clear();
        LoginNet.get().clear();
        // The token is saved before getUserInfo is called, so that request is made after the new
        // token is stored.
        AppPrefs.saveToken(MyApplication.getInstance(), newBean.getAuthorization());
        AboutUsActivity that = activity;
        ServerApi.getUserInfo(AppPrefs.getUserId(that), new AboutUserInfoListener(that));
    }
}
