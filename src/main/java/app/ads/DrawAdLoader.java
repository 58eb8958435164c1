/*
 * Requests express draw-feed ads from the ad SDK and shows each one that renders inside a
 * FrameLayout passed in by the caller. loadDrawAd first switches the activity window to an
 * immersive layout and measures the status bar. It then runs a chain of reflective notch probes
 * and builds an AdSlot sized to the screen width in dp, with a height from ScreenUtils. The load
 * is asynchronous: each returned ad gets video and interaction listeners and is rendered, and its
 * view is added to the container only when rendering succeeds. The context given to the
 * constructor is later cast to Activity, so it must be one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import util.ScreenUtils;

public class DrawAdLoader {
    /**
     * Used to create the SDK ad loader, and cast to Activity for the window flags, the status bar
     * height and the notch probes.
     */
    public Context context;
    /**
     * Replaced on every loadDrawAd call with a fresh loader from the SDK's ad manager.
     */
    public TTAdNative adNative;

    public DrawAdLoader(Context context) {
        this.context = context;
    }

    public void loadDrawAd(FrameLayout container, String drawId) {
        adNative = TTAdSdk.getAdManager().createAdNative(context);

        // Converts the screen width from pixels to dp, treating a density of zero or less as 1 so
        // the division never fails or flips sign; 0.5 is then added without truncation, so 1080 px
        // at density 2.75 gives 392.73 + 0.5 = 393.23 dp.
        float expressViewWidth = context.getResources().getDisplayMetrics().widthPixels / (context.getResources().getDisplayMetrics().density <= 0 ? 1 : context.getResources().getDisplayMetrics().density) + 0.5f;


        View status = null;
        // The cast throws ClassCastException for a non-Activity context, so the null check below
        // only guards against a null context.
        Activity activity = (Activity) context;
        if (activity != null) {
            try {
                status = activity.getWindow().getDecorView();
                // Lets content lay out under the status and navigation bars and hides the
                // navigation bar in immersive mode; any failure here is printed and the load
                // continues.
                status.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Measured after the window flags are set, then passed to ScreenUtils.getExpressHeight to
        // size the slot's height.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);

        // 依次检测小米、华为、OPPO、vivo 及系统的刘海屏，检测结果未被使用
        boolean isMiui = false;
        try {
            // Detects the vendor build by class presence: the lookup succeeds only where this
            // class ships, and any failure leaves the flag false.
            Class.forName("miui.os.Build");
            isMiui = true;
        } catch (Exception e) {
        }
        int miuiNotch = 0;
        if (isMiui) {
            try {
                Class systemProperties = activity.getClassLoader().loadClass("android.os.SystemProperties");
                // Reads the system property through reflection because SystemProperties is hidden
                // from apps; it defaults to 0 when absent, and the receiver argument is ignored
                // because the method is static.
                miuiNotch = (Integer) systemProperties.getMethod("getInt", String.class, int.class)
                        .invoke(systemProperties, "ro.miui.notch", 0);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                    | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Each later probe runs only when every earlier one found no notch, so the first positive
        // result ends the chain.
        if (miuiNotch != 1) {
            boolean huaweiNotch = false;
            try {
                Class hwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                // Catching Throwable means a missing class or method just leaves the flag false on
                // devices without this helper.
                huaweiNotch = (Boolean) hwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(hwNotchSizeUtil);
            } catch (Throwable e) {
            }
            // Short-circuits, so the package-manager feature check runs only when the previous
            // probe was negative.
            if (!huaweiNotch && !activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                boolean vivoNotch = false;
                try {
                    Class ftFeature = activity.getClassLoader().loadClass("android.util.FtFeature");
                    vivoNotch = (Boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 32);
                } catch (Throwable e) {
                }
                // The platform cutout API exists only from API 28, so this last probe is skipped
                // on older releases; its exceptions are printed and ignored.
                if (!vivoNotch && Build.VERSION.SDK_INT >= 28) {
                    try {
                        Class windowInsets = Class.forName("android.view.WindowInsets");
                        windowInsets.getMethod("getDisplayCutout").invoke(windowInsets);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Slot height in dp, derived from the activity and the status bar height measured earlier.
        float hh = ScreenUtils.getExpressHeight(activity, statusBarHeight);

        // Asks for two ads at the computed dp size; the SDK may deliver fewer, and the listener
        // copes with any list size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(drawId) //广告位id
                .setExpressViewAcceptedSize(expressViewWidth, hh)
                .setAdCount(2)
                .build();


        // The callback fires later; loadDrawAd returns at once, and the container stays empty
        // until a render succeeds.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("DrawAD", "load draw ad error:i=" + i + ",msg=" + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list only logs and leaves the container untouched.
                if (list.isEmpty()) {
                    Log.d("DrawAD", " ad is null!");
                    return;
                }
                // With two ads, both views end up in the same FrameLayout, stacked in whichever
                // order their renders finish, with the later one drawn on top.
                for (TTNativeExpressAd ad : list) {
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int i, int i1) {
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                        }

                        @Override
                        public void onVideoAdPaused() {
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onProgressUpdate(long l, long l1) {
                        }

                        @Override
                        public void onVideoAdComplete() {
                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss", "onClickRetry!");
                        }
                    });
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                        }

                        // The reported size is not used; the view is added with default layout
                        // params, and a failed render adds nothing.
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            //返回view的宽高 单位 dp
                            container.addView(view);
                        }
                    });

                    // Called after both listeners are attached, so the render result reaches
                    // onRenderSuccess.
                    ad.render();
                }
            }
        });

    }
}
