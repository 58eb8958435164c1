/*
 * Application subclass that keeps itself in a static field for global access and supplies fixed
 * values to its base class through the overridden one-letter methods. onCreate registers the
 * instance and refuses a second one. getInstance and initSdk both rely on that instance, so they
 * work only after onCreate has run. initSdk reads an app id from the tracking manager and passes
 * it, with an exit callback, to the ad SDK start.
 */
package com.qg.music.wanneng;

import com.hhjz.adlib.base.BaseAdApp;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qq.e.R;
import com.svkj.lib_trackz.TrackManager;

import ad.exit.AppExitCallback;
import app.ads2.core.AdUtils;
import app.dialog.AppDialog;
import app.util.AppUtils2;

public class MyApplication extends BaseAdApp {
    public static String defaultLabel = "";
    /**
     * Set once in onCreate and never cleared in this class.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        // Fails fast instead of returning null when called before onCreate.
        if (instance == null) {
            throw new IllegalStateException("Not yet initialized");
        }
        return instance;
    }

    /**
     * Starts the ad SDK with the app id the tracking service gave; the end of the start, either
     * way, reaches onAdFinished.
     */
    public static void initSdk() {
        TrackManager trackManager = TrackManager.getInstance();
        // getAdBean is checked before use, so a missing bean passes a null appId instead of
        // throwing here.
        String appId = trackManager.getAdBean() != null ? trackManager.getAdBean().appId : null;
        // Uses the static instance, so calling this before onCreate passes null as the context and
        // the callback's argument.
        AdUtils.initAdSdk(instance, appId, new AppExitCallback(instance));
    }

    @Override
    public String p() {
        return "";
    }

    @Override
    public String o() {
        return "";
    }

    @Override
    public void onCreate() {
        // super.onCreate runs before instance is assigned, so getInstance is not yet usable while
        // it runs.
        super.onCreate();
        // A second Application object in the same process would trip this check.
        if (instance != null) {
            throw new IllegalStateException("Not a singleton");
        }
        instance = this;
    }

    @Override
    public String j() {
        // The version name here and the version code in m are both read through AppUtils2 for the
        // current instance.
        return AppUtils2.getVersionName(instance);
    }

    @Override
    public String n() {
        return "1";
    }

    @Override
    public boolean t() {
        return false;
    }


    @Override
    public AppDialog.Style f() {
        return AppDialog.Style.WhiteBgAndBlueBt;
    }

    @Override
    public Class k() {
        return HomeSplashCustomActivity.class;
    }

    @Override
    public String d() {
        // Reads app_name from the R class imported at the top of this file.
        return getResources().getString(R.string.app_name);
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public String i() {
        // Returns the simple name of MainActivity, not its fully qualified name.
        return MainActivity.class.getSimpleName();
    }

    @Override
    public String e() {
        return getPackageName();
    }

    @Override
    public String m() {
        return AppUtils2.getVersionCode(instance);
    }

    @Override
    public String c() {
        return "vivo";
    }

    @Override
    public String l() {
        return "vivo";
    }

    @Override
    public String h() {
        return "vivo";
    }

    @Override
    public String q() {
        return null;
    }

    @Override
    public String r() {
        return null;
    }

}
