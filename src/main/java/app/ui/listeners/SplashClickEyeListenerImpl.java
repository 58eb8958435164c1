package app.ui.listeners;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.qg.music.wanneng.activity.HomeSplashActivity;

import app.ads.SplashConfig;

/**
 * 开屏广告缩小化监听器实现类
 */
public class SplashClickEyeListenerImpl implements SplashConfig.Callback2 {

    /**
     * The class only stores the handler and the ad. It declares nothing beyond its constructor, so
     * any behaviour comes from SplashConfig.Callback2.
     */
    public final HomeSplashActivity.ClickEyeHandler clickEyeView;
    public final CSJSplashAd splashAd;

    /**
     * 构造函数，初始化 ClickEyeView 对象和 CSJSplashAd 对象
     *
     * @param clickEyeView ClickEyeView 对象
     * @param splashAd     CSJSplashAd 对象
     */
    public SplashClickEyeListenerImpl(HomeSplashActivity.ClickEyeHandler clickEyeView, CSJSplashAd splashAd) {
        this.clickEyeView = clickEyeView;
        this.splashAd = splashAd;
    }

}
