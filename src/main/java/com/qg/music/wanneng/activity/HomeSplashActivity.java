/*
 * Runs a splash screen whose progress bar advances from a repeating 30 ms task. When the stored
 * server config and the ad SDK allow it, the task requests a full-screen splash ad; afterwards the
 * screen opens MainActivity or posts a back-to-front event, then closes. progressTask,
 * proceedToMain and the inner SplashAdCallback share the adLoading, adShown, adMaxCount and
 * mainLaunched fields. The task starts a load, a shown ad stops the task, and a closed ad or a
 * full bar calls proceedToMain, which restarts the task for another ad or leaves the screen.
 * onCreate picks the start path from the intent flags and the launcherType extra, and
 * ClickEyeHandler shrinks the ad view into a small docked window.
 */
package com.qg.music.wanneng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.EB_BackToFront;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.svkj.lib_trackz.AdChannel;
import com.svkj.lib_trackz.TrackManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import app.ads.SplashConfig;
import app.ads.SplashEyeAnimListener;
import app.ui.listeners.HomeSplashTrackCallback;
import app.ui.listeners.OaidCallback;
import app.ui.listeners.SplashClickEyeListenerImpl;
import app.ui.listeners.UserInfoResponseListener;
import app.util.AppPrefs;
import app.util.AppUtils2;
import util.ScreenUtils;

/**
 * 开屏页：显示加载进度并加载开屏广告，结束后进入主页或回到前台页面
 */
public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    public static final String TAG = "Keyboard_" + HomeSplashActivity.class.getSimpleName();
    public TTAdNative adNative;
    public FrameLayout splashContainer;
    public CSJSplashAd splashAd;
    public SplashConfig clickEyeManager;
    //这个监听用于接收开屏点睛广告的状态
    public CSJSplashAd.SplashClickEyeListener clickEyeListener;

    public TextView progressText;
    public ProgressBar progressBar;
    public MyAppServerConfigInfo serverConfig;
    /**
     * True from the moment an ad load is requested until proceedToMain resets it; while true, the
     * task stops issuing new load requests and limits how far the bar may advance.
     */
    public boolean adLoading = false;
    /**
     * Set by SplashAdCallback when an ad appears; while it is true, progressTask stops reposting
     * itself, so the bar freezes behind the ad.
     */
    public boolean adShown = false;
    /**
     * Counts the ad attempts left. proceedToMain decrements it once per pass: 2 allows a first ad
     * and a retry, and the re-entry paths in onCreate lower it to 1 so only one ad is tried.
     */
    public int adMaxCount = 2;//广告显示次数

    /**
     * Each tick advances the bar by at most 1 and reposts itself after 30 ms, so an unloaded run
     * takes about 100 × 30 ms = 3 s to reach 100.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // A splash that is closing (back pressed) stops its loop and opens nothing.
            if (isFinishing()) return;
            // A full bar with no ad on screen means the ad never appeared in time, so the flow
            // moves on. If an ad is showing, nothing is reposted and the ad's close callback takes
            // over.
            if (progressBar.getProgress() == 100) {
                Log.d("lzy", "isShowAd " + adShown);
                if (!adShown) {
                    proceedToMain(HomeSplashActivity.this);
                }
            } else {
                if (!adLoading) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                } else {
                    // While a load is pending, the bar is held at a ceiling: 30 on the first
                    // attempt (adMaxCount 2) and 90 on the retry (adMaxCount 1). Example: on the
                    // first attempt at 30, ticks keep running but the bar stays at 30 until the ad
                    // shows or proceedToMain resets adLoading.
                    if (progressBar.getProgress() < 30 && adMaxCount == 2) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else {
                        if (progressBar.getProgress() < 90 && adMaxCount == 1) {
                            progressBar.setProgress(progressBar.getProgress() + 1);
                        }
                    }
                }
                progressText.setText(progressBar.getProgress() + "%");
                // A load starts only when nothing is already loading and attempts remain. Because
                // adLoading is set right away, later ticks cannot start a second request.
                if (serverConfig != null && serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !adLoading && adMaxCount > 0) {
                    adLoading = true;
                    System.out.println("load splash start========= maxCount:" + adMaxCount);
                    System.out.println("load splash start========= maxCount:" + AppPrefs.getAdConfig(HomeSplashActivity.this).getScreenId());
                    adNative = TTAdSdk.getAdManager().createAdNative(HomeSplashActivity.this);
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(AppPrefs.getAdConfig(HomeSplashActivity.this).getScreenId())
                            .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenHeight(HomeSplashActivity.this))
                            .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels, ScreenUtils.getScreenHeight(HomeSplashActivity.this))
                            .build();
                    //接收开屏数据并展示
                    SplashAdCallback adCallback = new SplashAdCallback(HomeSplashActivity.this, false);
                    // The third argument, 3000, is the load timeout in milliseconds.
                    adNative.loadSplashAd(adSlot, new app.ui.listeners.SplashAdCallback(HomeSplashActivity.this, adCallback), 3000);
                }
                Log.d("lzy", "TTAdSdk.isInitSuccess() " + TTAdSdk.isInitSuccess());
                // Once an ad is shown, the loop ends here; it restarts only through proceedToMain.
                if (!adShown) {
                    new Handler().postDelayed(progressTask, 30);
                }
            }
        }
    };

    /**
     * Called when an ad closes or the bar fills without an ad. It decrements adMaxCount and clears
     * the container and adLoading, then chooses between another ad pass and leaving. Example:
     * adMaxCount 2 becomes 1; if both configs and the SDK still allow ads, the task is reposted
     * for the retry. If the bar was already at 100, the next tick calls this again, which drops
     * the count to 0 and leaves.
     */
    public static void proceedToMain(HomeSplashActivity activity) {
        activity.adMaxCount -= 1;
        activity.splashContainer.removeAllViews();
        activity.adLoading = false;
        Log.d("CSJSplashActivity", "maxCount " + activity.adMaxCount);
        Log.d("CSJSplashActivity", "canShowInnerAD " + AppPrefs.getAppConfig(activity).canShowInnerAD());
        Log.d("CSJSplashActivity", "获取值: " + AppUtils2.toJson(AppPrefs.getAppConfig(activity)));
        // Both the freshly read app config and the cached serverConfig must allow screen ads
        // before a retry is scheduled.
        if (activity.adMaxCount >= 1 && AppPrefs.getAppConfig(activity).canShowScreenAD()) {
            if (activity.serverConfig != null && activity.serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess() && !activity.adLoading && activity.adMaxCount > 0) {
                new Handler().postDelayed(activity.progressTask, 30);
                return;
            }
            // Covers the case where the retry conditions above failed but an ad had been shown:
            // the flag is cleared so that the restarted task can run the bar to completion.
            if (activity.adShown) {
                activity.adShown = false;
                new Handler().postDelayed(activity.progressTask, 30);
                return;
            }
        }
        Log.d("CSJSplashActivity", "goMain " + activity.mainLaunched);
        // mainLaunched makes leaving happen at most once, even if the close callback and the full
        // bar both reach this point.
        if (!activity.mainLaunched) {
            activity.mainLaunched = true;
            System.out.println("launcherType" + activity.launcherType);
            // A normal cold start opens MainActivity. A start from the app icon or with a non-zero
            // launcherType posts EB_BackToFront carrying launcherType instead, and only finishes
            // this screen.
            if (activity.launcherType == 0 && !activity.fromAppIcon) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                EventBus.getDefault().post(new EB_BackToFront(activity.launcherType));
                activity.finish();
            }
        }
    }

    public boolean fromAppIcon = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the transparent status bar so the splash fills the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_splashcustom);
        splashContainer = findViewById(R.id.club_splash_container);
        progressBar = findViewById(R.id.club_proress);
        progressText = findViewById(R.id.progressText);
        serverConfig = AppPrefs.getAppConfig(this);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a relaunch of an app that is already running. That
        // path shows at most one ad and sets fromAppIcon, so proceedToMain posts the back-to-front
        // event instead of opening a second MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (TTAdSdk.isInitSuccess() && serverConfig != null && serverConfig.canShowScreenAD()) {
                fromAppIcon = true;
                System.out.println("点击APP启动图标");
                adMaxCount = 1;
                new Handler().postDelayed(progressTask, 30);
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            return;
        }
        if (getIntent() == null) return;
        if (getIntent().getExtras() != null) {
            // A launcherType of 0, whether given in the extras or defaulted, means a normal start.
            launcherType = getIntent().getIntExtra("launcherType", 0);
        }
        System.out.println("launcherType=========home" + launcherType);
        // Any non-zero launcherType also gets a single ad attempt; if ads are not allowed, the
        // screen just finishes and posts no event.
        if (launcherType != 0) {
            serverConfig = AppPrefs.getAppConfig(this);
            if (serverConfig != null && serverConfig.canShowScreenAD() && TTAdSdk.isInitSuccess()) {
                adMaxCount = 1;
                new Handler().postDelayed(progressTask, 30);
            } else {
                finish();
            }
        } else {
            // On a normal start, this path does not post progressTask itself. It requests the OAID
            // only after the stored agree flag is true, and otherwise does nothing further here.
            SharedPreferences sharedPreferences = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE);
            boolean agree = sharedPreferences.getBoolean("agree", false);
            if (agree) {
                ScreenUtils.requestOaid(HomeSplashActivity.this, new OaidCallback(this));
            }
        }
    }

    public int launcherType = 0;

    public int retryLimit = 3;

    /**
     * Turns off debug mode and initialises TrackManager with the application instance, a fixed
     * channel constant and a HomeSplashTrackCallback that holds this activity.
     */
    public static void initTracking(HomeSplashActivity homeSplashActivity) {
        TrackManager.getInstance().setDebugMode(false);
        AdChannel channelTag;
        channelTag = AdChannel.VIVO;
        TrackManager.getInstance().init(MyApplication.getInstance(), channelTag, new HomeSplashTrackCallback(homeSplashActivity));
    }

    /**
     * Without a stored token, this logs in first. On success it saves the new token and then
     * fetches user info; with a token it fetches user info at once. A failed login only shows a
     * network toast and goes no further.
     */
    public final void loginIfNeeded() {
        String token = AppPrefs.getToken(this);
        if (TextUtils.isEmpty(token)) {
            ServerApi.login(new OnResponseListener() {
                @Override
                public void onError(String code, String msg, String reqInfo) {
                    AppUtils2.showToast(HomeSplashActivity.this, "请先检查网络");
                }

                @Override
                public void onSuccess(Object userInfo) {
                    // The response is handled on the UI thread. Net and LoginNet are cleared
                    // before the token is saved, so their next use starts after the new login.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginNewBean loginNewBean = (LoginNewBean) userInfo;
                            Net.get().clear();
                            LoginNet.get().clear();
                            if (loginNewBean != null) {
                                AppPrefs.saveToken(MyApplication.getInstance(), loginNewBean.getAuthorization());
                                System.out.println("bean:" + AppUtils2.toJson(loginNewBean));
                                ServerApi.getUserInfo(AppPrefs.getUserId(HomeSplashActivity.this), new UserInfoResponseListener(HomeSplashActivity.this));
                            }
                        }
                    });
                }
            });
        } else {
            ServerApi.getUserInfo(AppPrefs.getUserId(HomeSplashActivity.this), new UserInfoResponseListener(HomeSplashActivity.this));
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either result for request code 0, granted or denied, leads to the same login step.
        if (requestCode == 0) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                loginIfNeeded();
            } else {
                loginIfNeeded();
            }
        }
    }

    @Override
    public void onResume() {
        boolean agree = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", MODE_PRIVATE).getBoolean("agree", false);
        if (!agree) {
            super.onResume();
            return;
        }
        super.onResume();
    }

    public boolean mainLaunched = false;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any ad views still attached so they are not kept after the activity ends.
        splashContainer.removeAllViews();
    }

    //点睛监听

    public static class ClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        /**
         * A SoftReference does not keep the activity alive; each use checks get() for null first.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View eyeView;
        /**
         * Only when this is true does the handler move the ad into the small window, and only then
         * does closing that window finish the activity.
         */
        public boolean finishOnClose = false;

        public ClickEyeHandler(Activity activity, CSJSplashAd splashAd, ViewGroup container, View eyeView, boolean finish) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.eyeView = eyeView;
            this.finishOnClose = finish;
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            SplashConfig manager = SplashConfig.getInstance();
            boolean isShowing = manager.isShowing;
            // The activity is finished only if the window was actually shown (isShowing is set in
            // onSplashClickEyeReadyToShow). clickEyeAd is cleared in every case.
            if (this.finishOnClose && isShowing && this.activityRef.get() != null) {
                this.activityRef.get().finish();
            }
            manager.clickEyeAd = null;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAdFromClickEye) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            SplashConfig.getInstance().isShowing = true;
            if (this.activityRef.get() != null && container != null && finishOnClose) {

                SplashConfig manager = SplashConfig.getInstance();
                SplashClickEyeListenerImpl eyeListener = new SplashClickEyeListenerImpl(this, splashAdFromClickEye);
                if (eyeView != null && container != null) {
                    int[] location = new int[2];
                    eyeView.getLocationOnScreen(location);
                    Context context = container.getContext();
                    int viewWidth = eyeView.getWidth();
                    int viewHeight = eyeView.getHeight();
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    // 容器尚未测量时使用默认尺寸
                    int parentWidth = containerWidth == 0 ? manager.screenWidth : containerWidth;
                    int parentHeight = containerHeight == 0 ? manager.screenHeight : containerHeight;
                    int targetWidth = manager.splashWidth;
                    float scaleX = (float) targetWidth / viewWidth;
                    int targetHeight = manager.splashHeight;
                    float scaleY = (float) targetHeight / viewHeight;
                    // 点睛小窗靠左或靠右停放
                    float targetX = manager.mode == 0 ? manager.marginPx : parentWidth - manager.marginPx - targetWidth;
                    float targetY = parentHeight - manager.maxHeightPx - targetHeight;
                    // The view is reattached to this container at its full pixel size before the
                    // animation, so scaling starts from its real dimensions.
                    ScreenUtils.removeFromParent(eyeView);
                    container.addView(eyeView, new FrameLayout.LayoutParams(viewWidth, viewHeight));
                    FrameLayout eyeContainer = new FrameLayout(context);
                    // With the pivot at the top-left corner, the scaled view's corner lands
                    // exactly at targetX, targetY.
                    eyeView.setPivotX(0.0F);
                    eyeView.setPivotY(0.0F);
                    // An OvershootInterpolator with tension 0 reduces to an ease-out cubic with no
                    // overshoot. SplashEyeAnimListener receives the start location and target
                    // position for the end of the animation.
                    eyeView.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(manager.duration)
                            .setListener(new SplashEyeAnimListener(manager, eyeListener, eyeView, container, targetX, location, targetY, eyeContainer));
                }
            }
        }
    }

    /**
     * 下载监听
     */
    public static class DownloadStatusListener implements TTAppDownloadListener {
        /**
         * Makes the "downloading" log appear only on the first progress callback rather than on
         * every one.
         */
        public boolean mHasShowDownloadActive = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!mHasShowDownloadActive) {
                mHasShowDownloadActive = true;
                Log.d(TAG, "下载中...");
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");

        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }

    /**
     * 开屏广告展示、点击与关闭的监听
     */

    public class SplashAdCallback implements CSJSplashAd.SplashAdListener {

        public SplashAdCallback(Activity activity, boolean isExpress) {
            new WeakReference<>(activity);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
            if (csjSplashAd.getMediationManager() != null) {
                AppUtils2.reportEcpm(null, splashAd.getMediationManager().getShowEcpm(), 0, 1);
            }
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
            // Setting adShown stops progressTask from reposting. The mediation eCPM is reported
            // with a final argument of 0 here and 1 on click.
            adShown = true;
            if (csjSplashAd.getMediationManager() != null) {
                AppUtils2.reportEcpm(null, splashAd.getMediationManager().getShowEcpm(), 0, 0);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // Closing the ad, however it was closed, goes through proceedToMain, which may
            // schedule another ad or leave the screen.
            proceedToMain(HomeSplashActivity.this);
        }
    }
}
