/*
 * Holds one process-wide set of splash-ad settings and click-eye ad state, shared through
 * getInstance. getInstance creates the object lazily with double-checked locking on the volatile
 * field, so concurrent first calls build only one. The constructor converts dp sizes using the
 * application object, so that object must exist before the first getInstance call.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.qg.music.wanneng.MyApplication;

import java.lang.ref.SoftReference;

import util.ScreenUtils;

public class SplashConfig {
    public static volatile SplashConfig instance;
    public boolean isShowing = false;
    public int screenLocation[] = new int[2];
    public int marginPx;//边距单位px
    public int maxHeightPx;//最大高度单位px
    public int mode;
    public int duration; // 动画时间

    public int splashWidth;
    public int splashHeight;
    public int screenWidth;//窗口宽度单位px
    public int screenHeight;//窗口高度单位px
    public int clickEyeState;//点睛状态
    public SoftReference<CSJSplashAd> clickEyeAd; //点睛广告
    public int clickEyeCount;

    public static SplashConfig getInstance() {
        if (instance == null) {
            synchronized (SplashConfig.class) {
                if (instance == null) {
                    instance = new SplashConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Margin is 16dp and the height limit 100dp, each converted to pixels for the current screen
     * density. Mode starts at 1 and duration at 300.
     */
    public SplashConfig() {
        MyApplication context = MyApplication.getInstance();
        this.marginPx = ScreenUtils.dp2px(context, 16.0F);
        this.maxHeightPx = ScreenUtils.dp2px(context, 100.0F);
        this.mode = 1;
        this.duration = 300;
    }

    // 点睛动画回调
    public interface Callback2 {
    }
}
