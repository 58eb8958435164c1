/*
 * Requests one feed express ad sized to a container and places its view there once it renders. The
 * first ad of the answer replaces any ad this loader held before, gets an interaction listener,
 * and is rendered. Only a rendered view goes into the container. A not-ready SDK, load errors, an
 * empty answer and render failure all reach listener.onError.
 */
package app.ads2.core;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import ad.callback.AdListener;

/**
 * Loads one feed express ad into a container. Errors go to onError, the ad's show to show(), and
 * the rendered ad in place to success().
 */
public class ExpressAdLoader {
    public final Context context;
    public final AdListener listener;
    /**
     * Only the latest ad is kept; the previous one is destroyed when a new one arrives.
     */
    public TTNativeExpressAd expressAd;

    public ExpressAdLoader(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The ad is as wide as container (the screen before layout). fullHeight 1 makes it as high as
     * container too; 0 lets the ad choose its height.
     */
    public void loadExpressAd(final FrameLayout container, String codeId, int fullHeight) {
        if (!TTAdSdk.isSdkReady()) {
            // Local code -2. No request is made, so no other callback follows.
            if (listener != null) listener.onError(-2, "ad sdk is not ready");
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Before layout getWidth is 0, so the screen width is used instead.
        int widthPx = container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // Sizes are passed in dp. With density 3 and a container 1080 px wide and 600 px high,
        // fullHeight 1 gives 360 x 200 dp. Any fullHeight other than 1, or a container not yet
        // laid out, gives height 0.
        float height = fullHeight == 1 ? container.getHeight() / density : 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthPx / density, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ADSDK", "信息流 error: " + code + " " + message);
                if (listener != null) listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // Local code -3 for an answer with no ad.
                    if (listener != null) listener.onError(-3, "ad is null");
                    return;
                }
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (listener != null) listener.show();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (listener != null) listener.onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Earlier children are removed, so the container shows only this ad.
                        container.removeAllViews();
                        container.addView(view);
                        if (listener != null) listener.success();
                    }
                });
                expressAd.render();
            }
        });
    }
}
