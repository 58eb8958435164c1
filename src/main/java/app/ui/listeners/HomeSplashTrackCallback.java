package app.ui.listeners;

import android.content.SharedPreferences;
import android.util.Log;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashActivity;
import com.qg.music.wanneng.bean.ADConfigInfo;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.SwitchBean;

import app.util.AppPrefs;
import app.util.AppUtils2;

/**
 * Callback for handling track configuration in [HomeSplashActivity].
 * This callback processes the ad configuration, login status, and splash screen settings.
 *
 * @param activity Reference to the [HomeSplashActivity] hosting the splash screen.
 */
public final class HomeSplashTrackCallback implements TrackManager.OnTrackConfigCallback {

    public final HomeSplashActivity activity;

    public HomeSplashTrackCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs whether or not the fetch succeeded; success is only logged. The settings are rebuilt
     * from whatever TrackManager currently holds.
     */
    @Override
    public final void onFinish(boolean success) {
        // Log the success status of the track configuration
        Log.d("TAG", "广告信息:isSuccess: " + success);

        TrackManager trackManager = TrackManager.getInstance();
        // A fresh config replaces the old one. Any switch missing from the server list keeps the
        // default of a new MyAppServerConfigInfo, not a previous value.
        if (trackManager != null) {
            // Initialize a new server config object
            activity.serverConfig = new MyAppServerConfigInfo();

            // Handle switch list from the track configuration
            if (trackManager.getSwitchList() != null) {
                // Keys not listed below are ignored. If a key appears twice, the later entry wins
                // because each one overwrites the field.
                for (SwitchBean switchBean : trackManager.getSwitchList()) {
                    // Null entries in the list are skipped.
                    if (switchBean != null) {
                        System.out.println("广告配置信息：" + AppUtils2.toJson(switchBean));
                        Log.d("dev", "getAdConfig:fieldKey " + switchBean.fieldKey);

                        // Process various switch configurations; a server "0" is stored as "1" and vice versa
                        if ("value".equals(switchBean.fieldKey)) {
                            // For example, a server "0" stores "1", and any other value, including
                            // null, stores "0".
                            activity.serverConfig.setValue("0".equals(switchBean.fieldValue) ? "1" : "0");
                        } else if ("splashStatus".equals(switchBean.fieldKey)) {
                            activity.serverConfig.setSplashStatus(switchBean.fieldValue);
                            // This must follow setSplashStatus, because openScreenAd is derived
                            // from the status just stored: it is "1" when that status reads back
                            // as 0.
                            activity.serverConfig.setOpenScreenAd(activity.serverConfig.getSplashStatus() == 0 ? "1" : "0");
                        } else if ("insertScreenAd".equals(switchBean.fieldKey)) {
                            activity.serverConfig.setInsertScreenAd("0".equals(switchBean.fieldValue) ? "1" : "0");
                        } else if ("infoStreamAd".equals(switchBean.fieldKey)) {
                            activity.serverConfig.setInfoStreamAd("0".equals(switchBean.fieldValue) ? "1" : "0");
                        } else if ("videoAd".equals(switchBean.fieldKey)) {
                            activity.serverConfig.setVideoAd("0".equals(switchBean.fieldValue) ? "1" : "0");
                        } else if ("signMemStatus".equals(switchBean.fieldKey)) {
                            // This is stored as sent, like splashStatus, without the inversion.
                            activity.serverConfig.setSignMemStatus(switchBean.fieldValue);
                        }
                    }
                }
            }

            // Handle ad bean configuration
            if (trackManager.getAdBean() != null) {
                Log.d("TAG", "广告信息:getAdBean().appId: " + trackManager.getAdBean().appId);
                Log.d("TAG", "广告信息:getAdBean().splashId: " + trackManager.getAdBean().splashId);
                Log.d("TAG", "广告信息:getAdBean().interstitialId: " + trackManager.getAdBean().interstitialId);
                Log.d("TAG", "广告信息:getAdBean().nativeId: " + trackManager.getAdBean().nativeId);
                Log.d("TAG", "广告信息:getAdBean().rewardId: " + trackManager.getAdBean().rewardId);
                // The IDs are renamed here: splashId becomes screenId, interstitialId becomes
                // insertId, nativeId becomes infoStreamId, and rewardId becomes encourageId.
                ADConfigInfo config = new ADConfigInfo();
                config.setAppId(trackManager.getAdBean().appId);
                config.setScreenId(trackManager.getAdBean().splashId);
                config.setInsertId(trackManager.getAdBean().interstitialId);
                config.setInfoStreamId(trackManager.getAdBean().nativeId);
                config.setEncourageId(trackManager.getAdBean().rewardId);

                // Store ad config in shared preferences
                SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
                editor.putString("ADConfigInfo", AppUtils2.toJson(config));
                // commit() writes synchronously, so the ad IDs are on disk before the code below
                // runs.
                editor.commit();
            }

            // Save the server config
            AppPrefs.saveAppConfig(activity, activity.serverConfig);
        }

        // Initialize SDK if needed
        if (activity.serverConfig.getValue() == 0) {
            // This reads the config built above, whose value field holds the inverted server flag.
            MyApplication.initSdk();
        }

        // Set ad display count and handle login if needed
        if (activity.serverConfig.getSplashStatus() == 1) {
            // Only splash status 1 sets the count. Otherwise adMaxCount keeps its existing value.
            activity.adMaxCount = 1;
        }

        // Runs last, after the config has been saved.
        activity.loginIfNeeded();
    }
}
