/*
 * Runs when the tracking service's start has ended, the same way whether or not it succeeded. It
 * copies the slot switches and ad ids the service now holds into the ad store. It then derives the
 * VIP, ad and open-type values from the stored switches and hands them to switchCallback. Last, it
 * asks for the user info with an AppRiskCallback.
 */
package app.ads2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.SwitchBean;

import java.util.List;

import ad.callback.AdListener;
import ad.callback.SwitchCallback;
import ad.sdk.AdSdk;
import app.ads2.core.AdUtils;

/**
 * End of the tracking service's start (AdSdk.init). Stores the slot switches and the ad ids it
 * brought, reports the switches to switchCallback, then fetches the user; AppRiskCallback starts
 * the ad SDK after that and reports to adListener.
 */
public class InitCallback implements TrackManager.OnTrackConfigCallback {
    public final AdLoader loader;
    public final Context context;
    public final SwitchCallback switchCallback;
    public final AdListener adListener;

    public InitCallback(AdLoader loader, Context context, SwitchCallback switchCallback, AdListener adListener) {
        this.loader = loader;
        this.context = context;
        this.switchCallback = switchCallback;
        this.adListener = adListener;
    }

    @Override
    public void onFinish(boolean success) {
        Log.d("ADSDK", "初始化:isSuccess: " + success);
        TrackManager trackManager = TrackManager.getInstance();
        List<SwitchBean> switchList = trackManager.getSwitchList();
        // A null list leaves the switches of an earlier run in the store. The reads below come
        // after this save because getSwitch looks in the store, not in TrackManager.
        if (switchList != null) {
            AdUtils.saveSwitchList(context, switchList);
        }
        // Without an ad bean the ad ids stored earlier stay as they were.
        if (trackManager.getAdBean() != null) {
            AdUtils.put(context, "adAppId", trackManager.getAdBean().appId);
            AdUtils.put(context, "splashAdId", trackManager.getAdBean().splashId);
            AdUtils.put(context, "interAdId", trackManager.getAdBean().interstitialId);
            AdUtils.put(context, "feedAdId", trackManager.getAdBean().nativeId);
            AdUtils.put(context, "rewardAdId", trackManager.getAdBean().rewardId);
        }
        // "1" turns VIP off / ads off; open_type is a number, 0 when unset.
        boolean closeVip = "1".equals(AdUtils.getSwitch(context, "close_vip", "0"));
        boolean closeAd = "1".equals(AdUtils.getSwitch(context, "close_ad", "0"));
        String openType = AdUtils.getSwitch(context, "open_type", "0");
        // Stored as the inverse of close_ad, so isAdAllowed reads true unless close_ad is "1".
        AdUtils.put(context, "adSwitch", !closeAd);
        if (switchCallback != null) {
            // isDigitsOnly is true for an empty string, hence the isEmpty check. "2" gives 2,
            // while "-1" or "abc" give 0.
            switchCallback.onSwitchConfig(AdUtils.getSwitchList(context), closeVip, closeAd,
                    TextUtils.isDigitsOnly(openType) && !openType.isEmpty() ? Integer.parseInt(openType) : 0);
        }
        // The application context is the Application itself, so this cast holds for any context.
        AdSdk.fetchInfo(context, new AppRiskCallback((Application) context.getApplicationContext(), adListener));
    }
}
