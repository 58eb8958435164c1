/*
 * Stand-in for the maker's GroMore adapter for Pangle (CSJ) splash ads: it reports splash events to
 * the mediation. No ad is served, so it only logs them.
 */
package com.promore.custom.csj;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CsjCustomerSplash {
    public static final String TAG = "ProMore_Csj_Splash";
    /** Holds the pending timeout message (what 1) of a shown splash. */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public void callSplashAdSkip() {
        Log.d(TAG, "splash skip");
    }

    public void callSplashAdDismiss() {
        Log.d(TAG, "splash dismiss");
    }
}
