/*
 * Stand-in for the maker's GroMore adapter for Kuaishou splash ads: it reports splash events to
 * the mediation. No ad is served, so it only logs them.
 */
package com.promore.custom.ks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class KsCustomerSplash {
    public static final String TAG = "ProMore_Ks_Splash";
    /** Holds the pending timeout message (what 1) of a shown splash. */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public void callSplashAdSkip() {
        Log.d(TAG, "splash skip");
    }

    public void callSplashAdDismiss() {
        Log.d(TAG, "splash dismiss");
    }
}
