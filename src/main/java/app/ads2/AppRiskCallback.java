/*
 * Receives the outcome of an auth check and, on success or error alike, starts ad SDK
 * initialisation with the stored "adAppId", but only if AdUtils allows ads or "riskSplashStatus"
 * is nonzero. The stored AdListener is handed to initAdSdk, so it hears the result of
 * initialisation rather than of the auth check.
 */
package app.ads2;

import android.app.Application;

import ad.callback.AdListener;
import ad.callback.AuthCallback;
import app.ads2.core.AdUtils;

public class AppRiskCallback implements AuthCallback {
    public final Application application;
    public final AdListener callback;

    public AppRiskCallback(Application application, AdListener callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void success() {
        // The stored "riskSplashStatus" must be an Integer because it is cast to int; the default
        // is 0.
        if (AdUtils.isAdAllowed(application) || (
                (int) AdUtils.getValue(application, "riskSplashStatus", 0)) != 0)
        {
            AdUtils.initAdSdk(application, (String) AdUtils.getValue(application,"adAppId","YOUR_AD_APP_ID"), callback);
        }
    }

    @Override
    public void error(String msg) {
        if (AdUtils.isAdAllowed(application) || (
                (int) AdUtils.getValue(application, "riskSplashStatus", 0)) != 0)
        {
            AdUtils.initAdSdk(application, (String) AdUtils.getValue(application,"adAppId","YOUR_AD_APP_ID"), callback);
        }
    }
}
