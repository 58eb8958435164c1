/*
 * Stand-in for the maker's ad library (com.hhjz.adlib): its own splash ad screen. It asks the ad
 * SDK for a splash ad and finishes once the ad is closed or none comes (no ad is served here, so
 * it finishes as soon as the SDK answers). The code id comes with the intent ("codeId").
 */
package com.hhjz.adlib.adUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.splash.SplashFinishRunnable;

public class SplashAdActivity extends AppCompatActivity {
    public static final String TAG = "SplashAdActivity";
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        SplashAdListener listener = new SplashAdListener(this);
        if (!TTAdSdk.isSdkReady()) {
            listener.onSplashLoadFail(new CSJAdError(-2, "ad sdk is not ready"));
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getIntent().getStringExtra("codeId"))
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, listener, 3500);
    }

    /**
     * Shows the splash ad in the screen's container; when it closes, or no ad comes, the screen
     * finishes on the main thread.
     */
    public static class SplashAdListener implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
        public final SplashAdActivity activity;

        public SplashAdListener(SplashAdActivity activity) {
            this.activity = activity;
        }

        public void finishSplash() {
            new Handler(Looper.getMainLooper()).post(new SplashFinishRunnable(this));
        }

        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            Log.d(TAG, "load splash ad error " + error.getCode() + "," + error.getMsg());
            finishSplash();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            ad.setSplashAdListener(this);
            ad.showSplashView(activity.container);
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            finishSplash();
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            finishSplash();
        }
    }
}
