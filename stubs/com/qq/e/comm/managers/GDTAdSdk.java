/*
 * Stand-in for the Tencent ad SDK's (GDT) GDTAdSdk: setting up and starting the network. It serves
 * no ads; start answers on the main looper as started, since there is nothing to fetch.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static String appId;

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    listener.onStartFailed(new IllegalStateException("GDTAdSdk is not init"));
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
