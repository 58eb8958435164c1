/*
 * Handles the result of loading an open-screen ad for HomeSplashActivity. A load failure counts
 * down the activity's retryLimit on the UI thread and either reruns progressTask after 30 ms or
 * proceeds to the main screen. A rendered ad is stored on the activity, shown in splashContainer
 * and wired to the given SplashAdListener, to a download listener for interaction type 4, to the
 * shared SplashCardManager, whose close leads to the main screen, and to a ClickEyeHandler, whose
 * small-window position and size go into the shared SplashConfig.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashActivity;

import app.ads.SplashCardManager;
import app.ads.SplashConfig;
import util.ScreenUtils;

import java.lang.ref.SoftReference;

/**
 * 开屏广告加载回调
 */
public class SplashAdCallback implements TTAdNative.CSJSplashAdListener {


    public final HomeSplashActivity activity;
    /**
     * Supplied by the caller and attached to each rendered ad, so the ad's own events go there
     * rather than to this class.
     */
    public final CSJSplashAd.SplashAdListener adListener;

    /**
     * 构造函数，传入Activity和广告监听器
     */
    public SplashAdCallback(HomeSplashActivity activity, CSJSplashAd.SplashAdListener adListener) {
        this.activity = activity;
        this.adListener = adListener;
    }

    /**
     * 开屏广告加载失败时的回调
     */
    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // 记录加载失败日志
        Log.d(HomeSplashActivity.TAG, new StringBuilder("load splash ad error")
                .append(csjAdError.getCode()).append(",")
                .append(csjAdError.getMsg()).toString());

        // 切换到主线程更新UI
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The decrement comes before the test: with retryLimit 3 the first two failures
                // retry (2, 1) and the third reaches 0 and proceeds.
                activity.retryLimit--;
                if (activity.retryLimit > 0) { // 如果重试次数大于0，则进行重试
                    // The Handler is created inside runOnUiThread, so it posts to the main
                    // thread's looper.
                    new Handler().postDelayed(activity.progressTask, 30);
                } else { // 否则进入主界面
                    HomeSplashActivity.proceedToMain(activity);
                }
            }
        });
    }

    /**
     * 开屏广告渲染成功时的回调
     */
    @Override
    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
        // 重置重试次数
        activity.retryLimit = 3;

        // 展示广告视图
        activity.splashAd = csjSplashAd;
        // The retry budget was restored to 3 just above, so a later load failure gets all three
        // attempts again; splashAd must be set first because every listener call below goes
        // through it.
        activity.splashAd.showSplashView(activity.splashContainer);

        // 设置广告监听器
        activity.splashAd.setSplashAdListener(adListener);

        // 如果交互类型为下载，则设置下载监听器
        if (csjSplashAd.getInteractionType() == 4) {
            HomeSplashActivity.DownloadStatusListener downloadListener = new HomeSplashActivity.DownloadStatusListener();
            activity.splashAd.setDownloadListener(downloadListener);
        }

        // 通过单例 SplashCardManager 设置开屏卡片监听器
        SplashCardManager cardManager = SplashCardManager.getInstance();
        CSJSplashAd csjSplash = activity.splashAd;
        View adView = csjSplash.getSplashView();
        SplashCardManager.SplashCardCloseListener closeListener = new SplashCardManager.SplashCardCloseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onClose() {
                // 卡片关闭时进入主界面
                HomeSplashActivity.proceedToMain(activity);
            }
        };
        // The singleton's closed flag and lastView are reset on every render, even when the ad has
        // no view, so state from an earlier ad does not carry over.
        cardManager.closed = false;
        cardManager.lastView = null;
        if (adView != null) {
            cardManager.splashAdRef = new SoftReference<CSJSplashAd>(csjSplash);
            cardManager.splashView = adView;
            cardManager.closeListenerRef = new SoftReference<SplashCardManager.SplashCardCloseListener>(closeListener);
            // get() right after creation returns the listener, because the local closeListener
            // still holds it strongly.
            cardManager.cardView = new SplashCardManager.SplashCardView(activity, csjSplash, cardManager.closeListenerRef.get());
            csjSplash.setSplashCardListener(cardManager.cardView);
        }

        // 设置缩小化监听器，并通过单例 SplashConfig 记录缩小化窗口的位置和尺寸
        CSJSplashAd clickEyeAd = activity.splashAd;
        View clickEyeView = csjSplashAd.getSplashView();
        if (clickEyeAd != null && clickEyeView != null) {
            HomeSplashActivity.ClickEyeHandler clickEyeListener = new HomeSplashActivity.ClickEyeHandler(activity, clickEyeAd, activity.splashContainer, clickEyeView, false);
            activity.clickEyeListener = clickEyeListener;
            clickEyeAd.setSplashClickEyeListener(clickEyeListener);
            SplashConfig configManager = SplashConfig.getInstance();
            activity.clickEyeManager = configManager;
            View contentView = activity.getWindow().getDecorView();
            configManager.clickEyeAd = new SoftReference<CSJSplashAd>(clickEyeAd);
            // getLocationOnScreen writes x and y into the existing screenLocation array, which
            // must hold at least two ints.
            clickEyeView.getLocationOnScreen(configManager.screenLocation);
            // The decor view reports 0 for both sizes if the window has not been laid out yet.
            configManager.screenWidth = contentView.getWidth();
            configManager.screenHeight = contentView.getHeight();
            Context context = MyApplication.getInstance();
            // The shorter display side, so the fallback size is the same in either orientation.
            int maxVideoLen = Math.min(context.getResources().getDisplayMetrics().heightPixels,
                    context.getResources().getDisplayMetrics().widthPixels);
            if (configManager.clickEyeAd != null && configManager.clickEyeAd.get() != null
                    && configManager.clickEyeAd.get().getSplashClickEyeSizeToDp() != null) {
                // The ad's suggested small-window size arrives in dp as [width, height] and is
                // converted to pixels.
                configManager.splashWidth = ScreenUtils.dp2px(context, configManager.clickEyeAd.get().getSplashClickEyeSizeToDp()[0]);
                configManager.splashHeight = ScreenUtils.dp2px(context, configManager.clickEyeAd.get().getSplashClickEyeSizeToDp()[1]);
            } else {
                // Fallback is 30% of the shorter side with a 16:9 portrait height; e.g. a
                // 1080×2340 display gives width round(324.0)=324 and height 324*16/9f=576.
                configManager.splashWidth = Math.round(maxVideoLen * 0.3f);
                configManager.splashHeight = Math.round(configManager.splashWidth * 16 / 9f);
            }
        }
    }

    /**
     * Nothing happens on load alone; the ad is shown only from onSplashRenderSuccess.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }

    /**
     * A render failure is not counted against retryLimit and does not call proceedToMain here.
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

    }
}
