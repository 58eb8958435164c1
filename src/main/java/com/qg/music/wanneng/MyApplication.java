package com.qg.music.wanneng;

import com.hhjz.adlib.base.BaseAdApp;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qq.e.R;

import app.dialog.AppDialog;
import app.util.AppUtils2;

/**
 * Supplies app-level values to BaseAdApp through its overrides and holds the process-wide
 * instance.
 */
public class MyApplication extends BaseAdApp {
    public static String defaultLabel = "";
    public static MyApplication instance;

    public static MyApplication getInstance() {
        // Calling this before onCreate has run throws.
        if (instance == null) {
            throw new IllegalStateException("Not yet initialized");
        }
        return instance;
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
        super.onCreate();
        // A second onCreate in the same process throws. The instance is set only after
        // super.onCreate(), so getInstance() throws if anything inside super.onCreate() calls it.
        if (instance != null) {
            throw new IllegalStateException("Not a singleton");
        }
        instance = this;
    }

    @Override
    public String j() {
        // This reads the static instance, which is still null if j() runs before onCreate
        // finishes.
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
        // R here is the imported com.qq.e.R, not this package's R.
        return getResources().getString(R.string.app_name);
    }

    @Override
    public int g() {
        return 0;
    }

    @Override
    public String i() {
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
