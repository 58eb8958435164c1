package app.ui.listeners;

import android.util.Log;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.svkj.lib_trackz.bean.WxLoginBean;

import app.util.AppPrefs;

/**
 * Listener for handling the response after logging in with WeChat in [LoginByWxActivity].
 * It processes success and error responses, handling the user login and data retrieval.
 *
 * @param activity Reference to the [LoginByWxActivity] hosting the login response.
 */
public class LoginByWxResponseListener implements OnResponseListener {

    public final LoginByWxActivity activity;

    public LoginByWxResponseListener(LoginByWxActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only logged. The user sees no message and no further request is made.
     */
    @Override
    public void onError(String code, String message, String data) {
        // Log error details
        Log.d("dev", "onError: " + message);
    }

    /**
     * result must be a WxLoginBean, or the cast throws. Net is cleared before user info is
     * requested for the id stored in AppPrefs.
     */
    @Override
    public void onSuccess(Object result) {
        // Cast response to WxLoginBean type
        WxLoginBean wxLoginBean = (WxLoginBean) result;

        // Clear cache and retrieve user information
        Net.get().clear();
        ServerApi.getUserInfo(AppPrefs.getUserId(activity), new WxUserInfoListener(activity));
    }
}
