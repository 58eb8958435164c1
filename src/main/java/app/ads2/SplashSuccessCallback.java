/*
 * Adapts the splash manager's load notice to an AdListener, calling success when it is non-null.
 */
package app.ads2;

import ad.callback.AdListener;
import app.ads2.core.SplashAdManager;

public class SplashSuccessCallback implements SplashAdManager.SplashLoadListener {
    public final AdListener callback;

    public SplashSuccessCallback(AdListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        if (callback != null) callback.success();
    }
}
