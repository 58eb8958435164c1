/*
 * Adapts ad callbacks so that an ad ending in either success or error tells the app its ad step
 * has finished.
 */
package ad.exit;

import com.hhjz.adlib.base.BaseAdApp;

import ad.callback.AdListener;

public class AppExitCallback implements AdListener {

    /**
     * App that is notified when the ad step ends.
     */
    public final BaseAdApp app;

    public AppExitCallback(BaseAdApp baseAdApp) {
        app = baseAdApp;
    }

    @Override
    public void show() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(int code, String msg) {
        app.onAdFinished();
    }

    @Override
    public void success() {
        app.onAdFinished();
    }
}
