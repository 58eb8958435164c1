/*
 * Stand-in for the maker's ad library (com.hhjz.adlib): the Application base that the app fills
 * through its overrides. It serves no ads; it keeps the process-wide instance and the app's values
 * (the agreement urls among them), and registers the app with WeChat.
 */
package com.hhjz.adlib.base;

import android.app.Application;
import android.util.Log;

import ad.sdk.AdSdk;
import app.dialog.AppDialog;

public abstract class BaseAdApp extends Application {
    public static BaseAdApp instance;

    /** Channel. */
    public abstract String c();

    /** App name. */
    public abstract String d();

    /** Package name. */
    public abstract String e();

    /** Style of the library's dialogs. */
    public abstract AppDialog.Style f();

    public abstract int g();

    /** Channel name reported to the ad service. */
    public abstract String h();

    /** Simple name of the main screen. */
    public abstract String i();

    /** Version name. */
    public abstract String j();

    /** The splash screen the library starts. */
    public abstract Class k();

    public abstract String l();

    /** Version code. */
    public abstract String m();

    public abstract String n();

    /** Privacy policy url; empty or null when the app has none. */
    public abstract String o();

    /** User agreement url; empty or null when the app has none. */
    public abstract String p();

    /** Member service agreement url; empty or null when the app has none. */
    public abstract String q();

    /** Auto-renewal rule url; empty or null when the app has none. */
    public abstract String r();

    public abstract boolean t();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registers the app with WeChat. None of the app's values holds a WeChat app id or secret,
        // so none is registered; without WeChat on the device the SDK refuses each request.
        AdSdk.initWeChat(this, "", "");
    }

    public String getPrivacyPolicyUrl() {
        return o();
    }

    public String getUserAgreementUrl() {
        return p();
    }

    public String getMemberAgreementUrl() {
        return q();
    }

    public String getRenewalRuleUrl() {
        return r();
    }

    /**
     * The ad step run for the app is over, whether an ad came or not; the app's own start does not
     * wait on it, so nothing is left to do here.
     */
    public void onAdFinished() {
        Log.d("ADSDK", "ad step finished");
    }
}
