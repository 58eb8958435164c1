/*
 * Last step of the LoginByWxActivity login chain. A user-info reply posts EB_UpdateUserInfo(true)
 * on the default EventBus and then finishes the activity. Errors are ignored, so the login screen
 * stays open.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.LoginByWxActivity;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;
import com.qg.music.wanneng.bean.UserInfo;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.greenrobot.eventbus.EventBus;

public class WxUserInfoListener implements OnResponseListener {
    private final LoginByWxActivity activity;
    public WxUserInfoListener(LoginByWxActivity activity) { this.activity = activity; }
    @Override public void onSuccess(Object response) {
        UserInfo info = (UserInfo) response;
        // The event is posted before finish, so subscribers are told of the login even though the
        // screen closes right after.
        EventBus.getDefault().post(new EB_UpdateUserInfo(true));
        activity.finish();
    }
    @Override public void onError(String code, String expMsg, String respMsg) { }
}
