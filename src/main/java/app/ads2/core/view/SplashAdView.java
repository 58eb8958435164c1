/*
 * A FrameLayout that is both the splash ad's load listener and its play listener. Its constructor
 * starts the load. After the ad renders, the view adds itself on top of the Activity's content and
 * shows the ad inside itself. It removes itself when the ad closes. The listener hears onError for
 * a not-ready SDK or a load or render failure, show when the ad appears, and onClose then success
 * on close.
 */
package app.ads2.core.view;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.callback.AdListener;

/**
 * A splash ad over the whole screen of an Activity, made and loaded by its constructor. It is put
 * on the screen once the ad renders and taken off when the ad closes; then listener gets onClose
 * and success. A load or render error goes to onError.
 */
public class SplashAdView extends FrameLayout implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    public final AdListener listener;

    public SplashAdView(Context context, String codeId, AdListener listener) {
        super(context);
        this.listener = listener;
        // Without a ready SDK nothing is loaded and the view never reaches the screen.
        if (!TTAdSdk.isSdkReady()) {
            if (listener != null) listener.onError(-2, "ad sdk is not ready");
            return;
        }
        // The image size is the whole screen in pixels, matching a view that fills the Activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                .build();
        // 3500 is the load timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, this, 3500);
    }

    /**
     * Nothing happens on load; the ad is put on screen only after it renders.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        if (listener != null) listener.onError(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        ((Activity) getContext()).addContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is set before showSplashView so show and close come to this view.
        // getContext() must be an Activity.
        ad.setSplashAdListener(this);
        ad.showSplashView(this);
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        if (listener != null) listener.onError(error.getCode(), error.getMsg());
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        if (listener != null) listener.show();
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        // A view that is already detached is skipped, and listener is still told of the close.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onClose();
            listener.success();
        }
    }
}
