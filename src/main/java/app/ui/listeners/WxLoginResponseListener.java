/*
 * Handles the login reply in LoginByWxActivity. Success clears Net, saves the new authorization
 * token and requests user info, which WxUserInfoListener handles. Errors are ignored, so the
 * activity stays open.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppPrefs;

public class WxLoginResponseListener implements OnResponseListener {
    private final LoginByWxActivity activity;
    public WxLoginResponseListener(LoginByWxActivity activity) { this.activity = activity; }
    @Override public void onSuccess(Object response) {
        LoginNewBean newBean = (LoginNewBean) response;
        // Only Net is cleared here, whereas AboutLoginListener also clears LoginNet.
        Net.get().clear();
        AppPrefs.saveToken(activity, newBean.getAuthorization());
        // The user-info request is made after saveToken, so the new token is already stored.
        ServerApi.getUserInfo(AppPrefs.getUserId(activity), new WxUserInfoListener(activity));
    }
    @Override public void onError(String code, String expMsg, String respMsg) { }
}
