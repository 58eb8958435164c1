/*
 * Requests a splash ad for a container, shows it there as soon as it has rendered, keeps it in
 * splashAd and then calls loadListener. A not-ready SDK, load failures and render failures are
 * only written to the log. A caller waiting on onLoaded therefore hears nothing when the splash
 * fails.
 */
package app.ads2.core;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Loads a splash ad into a container. Only a shown ad is reported (loadListener.onLoaded());
 * failures are only logged.
 */
public class SplashAdManager {
    public final Context context;
    /**
     * Set by the caller before loadSplash; when it is null, the shown ad is not reported.
     */
    public SplashLoadListener loadListener;
    public CSJSplashAd splashAd;

    public SplashAdManager(Context context) {
        this.context = context;
    }

    /** width and height are in pixels. */
    public void loadSplash(final FrameLayout container, String codeId, int width, int height) {
        if (!TTAdSdk.isSdkReady()) {
            Log.e("ADSDK", "开屏广告 error: ad sdk is not ready");
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // The image size is in pixels and the express size in dp, so 1080 x 1920 px at density 3
        // gives 360 x 640 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width / density, height / density)
                .build();
        // The last argument, 3500, is the load timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("ADSDK", "开屏广告 error: " + error.getCode() + " " + error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                splashAd = ad;
                container.removeAllViews();
                // Old children are removed first, so the container holds only the splash view.
                ad.showSplashView(container);
                if (loadListener != null) loadListener.onLoaded();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.e("ADSDK", "开屏广告 render error: " + error.getCode() + " " + error.getMsg());
            }
        }, 3500);
    }

    public interface SplashLoadListener {
        void onLoaded();
    }
}
