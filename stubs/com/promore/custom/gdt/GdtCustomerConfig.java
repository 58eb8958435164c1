/*
 * Stand-in for the maker's GroMore adapter for the Tencent network (GDT): the part that starts
 * that network for the mediation. No ad is served; it only logs the start result.
 */
package com.promore.custom.gdt;

import android.util.Log;

public class GdtCustomerConfig {
    public static final String TAG = "ProMore_Gdt_Config";

    public void callInitSuccess() {
        Log.d(TAG, "gdt init success");
    }

    public void callInitFail(String msg) {
        Log.d(TAG, "gdt init fail: " + msg);
    }
}
