/*
 * User info response listener for the splash screen. Errors show the server message as a toast,
 * and success schedules the activity's progressTask to run 30 ms later.
 */
package app.ui.listeners;

import android.os.Handler;

import com.qg.music.wanneng.activity.HomeSplashActivity;
import com.qg.music.wanneng.bean.UserInfo;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

public class UserInfoResponseListener implements OnResponseListener {
    public final HomeSplashActivity activity;

    public UserInfoResponseListener(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String detail) {
        AppUtils2.showToast(activity, message);
    }

    @Override
    public void onSuccess(Object result) {
        UserInfo info = (UserInfo) result;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(activity.progressTask, 30);
    }
}
