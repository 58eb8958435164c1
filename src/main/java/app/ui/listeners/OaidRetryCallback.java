/*
 * Handles the result of an OAID request made by the splash screen. Success stores the value in
 * MyApplication.defaultLabel and continues to login and the main screen. Each failure waits 500
 * ms, then either starts a new request with a fresh instance of this class or, once the activity's
 * countdownSeconds runs out, continues without a value.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;

import com.github.gzuliyujiang.oaid.IGetter;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;

import util.ScreenUtils;

public class OaidRetryCallback implements IGetter {

    public final HomeSplashCustomActivity activity;

    /**
     * 构造函数
     *
     * @param activity 上下文
     */
    public OaidRetryCallback(HomeSplashCustomActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取OAID成功时调用的回调函数
     *
     * @param oaid 获取到的OAID值
     */
    @Override
    public void onOAIDGetComplete(String oaid) {
        Log.d("TAG", "onOAIDGetComplete: " + oaid);
        MyApplication.defaultLabel = oaid;
        activity.loginAndEnterMain();
    }

    /**
     * 获取OAID失败时调用的回调函数
     *
     * @param exception 发生的异常
     */
    @Override
    public void onOAIDGetError(Exception exception) {
        Log.d("TAG", "onOAIDGetError: " + exception);

        // 延迟后重新尝试获取OAID
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The decrement comes before the test, so countdownSeconds 3 gives two more
                // requests (3→2, 2→1) and the third failure (1→0) enters the main screen.
                if (--activity.countdownSeconds > 0) { // 如果还有剩余次数，继续尝试获取OAID
                    ScreenUtils.requestOaid(activity, new OaidRetryCallback(activity)); // 重新请求获取OAID
                    return;
                }
                // 已经没有剩余次数，则直接进入主界面
                activity.loginAndEnterMain();
            }
        }, 500);
    }
}
