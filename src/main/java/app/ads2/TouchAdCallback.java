/*
 * Same forwarding wrapper as SplashTouchCallback, used by showTouchAd. Every AdListener event goes
 * to the wrapped listener when it is non-null. show also attaches touch-jump handling to the
 * container when touchJump is set, passing a point listener that ignores every point.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;

import ad.callback.AdListener;
import app.ads2.core.AdUtils;

public class TouchAdCallback implements AdListener {
    public final AdListener callback;
    public final boolean touchJump;
    public final Context context;
    public final FrameLayout container;

    public TouchAdCallback(AdListener callback, boolean touchJump, Context context, FrameLayout container) {
        this.callback = callback;
        this.touchJump = touchJump;
        this.context = context;
        this.container = container;
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) callback.onError(code, msg);
    }

    @Override
    public void onClose() {
        if (callback != null) callback.onClose();
    }

    @Override
    public void show() {
        // Forwarding happens before touch handling is attached, so the caller sees show even if
        // the attach step fails.
        if (callback != null) callback.show();
        if (touchJump) {
            AdUtils.attachTouchJump(context, container, 100, new TouchAdMoveListener());
        }
    }

    @Override
    public void success() {
        if (callback != null) callback.success();
    }
}
