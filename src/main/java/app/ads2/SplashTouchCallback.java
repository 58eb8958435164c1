/*
 * Sits between the express ad loader and the caller's AdListener for the splash-or-feed path,
 * forwarding every event when the caller's listener is non-null. show adds one step: after
 * forwarding, when touchJump is set, it attaches touch-jump handling to the container. Its point
 * listener ignores every point it receives.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;

import ad.callback.AdListener;
import app.ads2.core.AdUtils;

public class SplashTouchCallback implements AdListener {
    public final AdListener callback;
    public final boolean touchJump;
    public final Context context;
    public final FrameLayout container;

    public SplashTouchCallback(AdListener callback, boolean touchJump, Context context, FrameLayout container) {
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
        // The caller is told first, then touch handling is attached, so the touch setup runs only
        // once the ad is actually shown.
        if (callback != null) callback.show();
        if (touchJump) {
            AdUtils.attachTouchJump(context, container, 100, new SplashTouchMoveListener());
        }
    }

    @Override
    public void success() {
        if (callback != null) callback.success();
    }
}
