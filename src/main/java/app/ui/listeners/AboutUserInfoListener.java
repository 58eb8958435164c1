/*
 * Final step of the login chain that AboutLoginListener starts: a successful user-info reply
 * closes AboutUsActivity, while an error is ignored and leaves the activity open.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.bean.UserInfo;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

public class AboutUserInfoListener implements OnResponseListener {
    private final AboutUsActivity activity;
    public AboutUserInfoListener(AboutUsActivity activity) { this.activity = activity; }
    @Override public void onSuccess(Object response) {
        UserInfo info = (UserInfo) response;
        activity.finish();
    }
    @Override public void onError(String code, String expMsg, String respMsg) { }
}
