/*
 * Stand-in for the Pangle (CSJ) ad SDK's entry TTAdSdk. It serves no ads: init and start succeed
 * (there is nothing to fetch), and every ad request answers on the main looper through its
 * listener's error / load-fail callback with "no fill", as the real SDK does when no ad comes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Error code of a request that no ad fills. */
    public static final int NO_FILL = 20001;

    private static TTAdConfig config;
    private static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Answers on the main looper; fails when init was not called first. */
    public static void start(final Callback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (config == null) {
                    if (callback != null) callback.fail(4000, "sdk is not init");
                    return;
                }
                started = true;
                if (callback != null) callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new NoFillAdNative();
            }
        };
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final class NoFillAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
            // adSlot and timeout are ignored and the failure is posted at once, while the SDK
            // fails a splash load only after timeout milliseconds pass without an ad.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill"));
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, "no fill");
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, "no fill");
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerNoFill(listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerNoFill(listener);
        }

        private void answerNoFill(final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, "no fill");
                }
            });
        }
    }
}
