/*
 * Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd: a loaded splash ad. No ad is served here,
 * so no instance is ever handed to the app.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    int getInteractionType();

    MediationSplashManager getMediationManager();

    View getSplashView();

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashCardListener(SplashCardListener listener);

    void showSplashCardView(ViewGroup container, Activity activity);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    /** Width and height of the small click-eye window in dp, or null when the ad has none. */
    int[] getSplashClickEyeSizeToDp();

    void showSplashClickEyeView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
