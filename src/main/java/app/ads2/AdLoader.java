/*
 * Decides per named slot whether to show an ad and which kind, using an on/off switch list from
 * AdUtils. Each public entry point follows the same path: it shows a debug toast and logs the
 * slot, then skips members where it checks VIP status, then looks up the slot in the cached switch
 * list. A missing slot triggers a remote fetch, and on success the same method is called again. A
 * value of "n" fails with -1. Other values choose the ad kind ("kp" splash, "cp" full-screen,
 * "xxl" feed express), and each kind must also pass its own enable check before it loads.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.svkj.lib_trackz.bean.SwitchBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

import ad.callback.AdListener;
import ad.callback.ResultCallback;
import app.ads2.core.AdSlotHolder;
import app.ads2.core.AdUtils;
import app.ads2.core.ExpressAdLoader;
import app.ads2.core.FullScreenAdListener;
import app.ads2.core.RewardVideoListener;
import app.ads2.core.SplashAdManager;
import app.ads2.core.view.RewardAdHost;
import app.ads2.core.view.SplashAdView;
import app.ads2.core.view.TouchAdView;
import app.util.AppUtils2;

public class AdLoader {
    public IWXAPI wxApi;
    /**
     * The four ad unit ids below are used only when non-empty; when null or empty, each loader
     * reads the stored value under the matching key ("rewardAdId", "splashAdId", "interAdId",
     * "feedAdId") through AdUtils.getValue, with a placeholder default.
     */
    public String rewardAdId;
    public String splashAdId;
    public String interAdId;
    public String feedAdId;

    /**
     * Loads a feed express ad into container for any switch value other than "n", so a slot set to
     * "kp" still gets a feed ad here. context must be an Activity because it is cast when the
     * loader is built.
     */
    public void showTouchAd(final Context context, final FrameLayout container, final String slotKey, String appKey, final AdListener callback)
    {
        if ((Boolean) AdUtils.getValue(context,"isDebugMode",false))
        {
            AppUtils2.showToast(context,"加载广告位："+slotKey);
        }
        System.out.println("加载广告位："+slotKey);
        // VIP users get error -6 before any switch lookup or network fetch.
        if (AdUtils.getVipManager(context).isVip(context))
        {
            if (callback != null)
            {
                callback.onError(-6,"当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdUtils.getSwitchList(context);
        if (hasSwitchKey(list,slotKey))
        {
            String key = getSwitchValue(list,slotKey);
            if ("n".equals(key))
            {
                if (callback != null)
                {
                    callback.onError(-1,"广告位开关关闭 n");
                }
                return;
            }

            // The slot switch alone is not enough: the global feed-ad check must also pass,
            // otherwise the error is -1 with suffix "t" to tell it apart from the "n" case.
            if (!AdUtils.isFeedAdEnabled(context))
            {
                if (callback != null)
                {
                    callback.onError(-1,"广告位开关关闭 t");
                }
                return;
            }

            boolean touchJump = (Boolean) AdUtils.getValue(context, "touchJump", false);
            // TouchAdCallback wraps the caller's listener so that show can also attach touch-jump
            // handling to the same container.
            ExpressAdLoader loader = new ExpressAdLoader((Activity) context, new TouchAdCallback(callback, touchJump, context, container));
            loader.loadExpressAd(container, getFeedAdId(context), 0);
        }else {

            // The slot is not in the cached list yet, so switches are fetched for it; on success
            // the whole method reruns, repeating the VIP check and lookup against the refreshed
            // list, and on failure the caller gets -5.
            AdUtils.fetchSwitches(context, slotKey, appKey, new ResultCallback() {
                @Override
                public void onSuccess() {
                    showTouchAd(context, container, slotKey, appKey, callback);
                }

                @Override
                public void onError() {
                    if (callback != null)
                    {
                        callback.onError(-5,"初始化广告位不存在 n");
                    }
                }
            });
        }
    }

    /**
     * Chooses a splash or a feed ad for one container from the slot's switch value. Unlike the
     * other entry points, it does no VIP check, and a switch value other than "n", "kp" or "xxl"
     * ends without calling adCallback.
     */
    public void showSplashOrTouchAd(final Context context, final FrameLayout container, final String slotKey, String appKey, int splashWidth, int splashHeight, final AdListener adCallback)
    {
        List<SwitchBean> list = AdUtils.getSwitchList(context);
        if ((Boolean) AdUtils.getValue(context,"isDebugMode",false))
        {
            AppUtils2.showToast(context,"加载广告位："+slotKey);
        }
        System.out.println("加载广告位："+slotKey);
        if (hasSwitchKey(list,slotKey))
        {
            String key = getSwitchValue(list,slotKey);
            if ("n".equals(key))
            {
                if (adCallback != null)
                {
                    adCallback.onError(-1,"广告位开关关闭 n");
                }
                return;
            }
            if ("kp".equals(key))
            {
                if (!AdUtils.isSplashAdEnabled(context))
                {
                    if (adCallback != null)
                    {
                        adCallback.onError(-1,"广告位开关关闭 t");
                    }
                    return;
                }

                SplashAdManager splashAdManager = new SplashAdManager(context);
                SplashSuccessCallback callback = new SplashSuccessCallback(adCallback);
                // The listener is set before loadSplash so that a completed load reaches
                // adCallback.success through SplashSuccessCallback.
                splashAdManager.loadListener = callback;
                String codeId;
                if (!TextUtils.isEmpty(splashAdId))
                {
                    codeId = splashAdId;
                }else {
                    codeId = (String) AdUtils.getValue(context,"splashAdId","YOUR_SPLASH_AD_ID");
                }
                // A splashHeight of 0 means "use the container's height"; for example, 0 with a
                // 1920-pixel container loads at 1920, while a container not yet laid out reports
                // 0.
                splashAdManager.loadSplash(container, codeId,splashWidth,
                        splashHeight == 0 ? container.getHeight() : splashHeight);
            }else if ("xxl".equals(key))
            {
                if (!AdUtils.isFeedAdEnabled(context))
                {
                    if (adCallback != null)
                    {
                        adCallback.onError(-1,"广告位开关关闭 t");
                    }
                    return;
                }

                boolean touchJump = (Boolean) AdUtils.getValue(context, "touchJump", false);
                ExpressAdLoader loader = new ExpressAdLoader((Activity) context, new SplashTouchCallback(adCallback, touchJump,
                        context, container));
                loader.loadExpressAd(container, getFeedAdId(context), 1);
            }
        }else {
            AdUtils.fetchSwitches(context, slotKey, appKey, new ResultCallback() {
                @Override
                public void onSuccess() {
                    showSplashOrTouchAd(context, container, slotKey,appKey, splashWidth,splashHeight, adCallback);
                }

                @Override
                public void onError() {
                    if (adCallback != null)
                    {
                        adCallback.onError(-5,"初始化广告位不存在 n");
                    }
                }
            });
        }
    }

    /**
     * Returns feedAdId when it is non-empty, otherwise the stored "feedAdId" value with a
     * placeholder default.
     */
    public String getFeedAdId(Context context)
    {
        if (!TextUtils.isEmpty(feedAdId))
        {
            return feedAdId;
        }else {
            return (String) AdUtils.getValue(context,"feedAdId","YOUR_FEED_AD_ID");
        }
    }

    /**
     * Linear scan for a SwitchBean whose fieldKey equals key; list must be non-null, and key must
     * be non-null since equals is called on it.
     */
    public final boolean hasSwitchKey(List<SwitchBean> list, String key)
    {
        for (int i=0;i<list.size();i++)
        {
            if (key.equals(list.get(i).fieldKey))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the fieldValue of the first matching entry, so with duplicate keys the earliest one
     * wins; returns null when no entry matches.
     */
    public final String getSwitchValue(List<SwitchBean> list, String key)
    {
        for (int i=0;i<list.size();i++)
        {
            if (key.equals(list.get(i).fieldKey))
            {
                return list.get(i).fieldValue;
            }
        }
        return null;
    }

    /**
     * Loads a full-screen ("cp"), splash view ("kp") or feed view ("xxl") ad for the slot without
     * a caller-supplied container; other switch values do nothing and leave adCallback uncalled.
     */
    public void loadAdForSlot(final Context context, final String slotKey, String appKey, final AdListener adCallback) {
        if ((Boolean) AdUtils.getValue(context,"isDebugMode",false))
        {
            AppUtils2.showToast(context,"加载广告位："+slotKey);
        }
        System.out.println("加载广告位："+slotKey);
        if (AdUtils.getVipManager(context).isVip(context))
        {
            if (adCallback != null)
            {
                adCallback.onError(-6,"当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdUtils.getSwitchList(context);
        if (hasSwitchKey(list,slotKey))
        {
            String key = getSwitchValue(list,slotKey);
            if ("n".equals(key))
            {
                if (adCallback != null)
                {
                    adCallback.onError(-1,"广告位开关关闭 n");
                }
                return;
            }
            if ("cp".equals(key))
            {
                boolean isDebugMode = (Boolean) AdUtils.getValue(context,"isDebugMode",false);
                // Debug mode bypasses both flags; otherwise adSwitch and interAdSwitch must both
                // be true, and both default to true. For example, with debug off, adSwitch true
                // and interAdSwitch false, the condition holds and the caller gets -1.
                if (!isDebugMode && !((Boolean) AdUtils.getValue(context,"adSwitch",true)
                        && (Boolean) AdUtils.getValue(context,"interAdSwitch",true)))
                {
                    if (adCallback != null)
                    {
                        adCallback.onError(-1,"广告位开关关闭 t");
                    }
                    return;
                }

                // The holder carries the context and listener that FullScreenAdListener reports
                // back through.
                AdSlotHolder adSlotHolder = new AdSlotHolder(context, adCallback);
                String interId = "YOUR_INTER_AD_ID";
                if (!TextUtils.isEmpty(interAdId))
                {
                    interId = interAdId;
                }else {
                    interId = (String) AdUtils.getValue(context,"interAdId",interId);
                }
                // The SDK must be initialised before createAdNative is used; if it is not ready,
                // the holder's listener receives -2 and nothing is requested.
                if (TTAdSdk.isSdkReady()) {
                    System.out.println("加载插屏广告=========");
                    TTAdSdk.getAdManager().createAdNative(adSlotHolder.context)
                            .loadFullScreenVideoAd(new AdSlot.Builder()
                                    .setCodeId(interId)
                                    .setOrientation(1)
                                    .setAdLoadType(TTAdLoadType.LOAD).setUserID("user123")
                                    .build(), new FullScreenAdListener(adSlotHolder));
                } else {
                    AdListener adCallback2 = adSlotHolder.listener;
                    if (adCallback2 != null) {
                        adCallback2.onError(-2, "ad sdk is not ready");
                    }
                }
            } else if ("kp".equals(key))
            {
                if (!AdUtils.isSplashAdEnabled(context))
                {
                    if (adCallback != null)
                    {
                        adCallback.onError(-1,"广告位开关关闭 t");
                    }
                    return;
                }
                String codeId;
                if (!TextUtils.isEmpty(splashAdId))
                {
                    codeId = splashAdId;
                }else {
                    codeId = (String) AdUtils.getValue(context,"splashAdId","YOUR_SPLASH_AD_ID");
                }
                new SplashAdView(context, codeId, adCallback);
            } else if ("xxl".equals(key))
            {
                if (!AdUtils.isFeedAdEnabled(context))
                {
                    if (adCallback != null)
                    {
                        adCallback.onError(-1,"广告位开关关闭 t");
                    }
                    return;
                }

                boolean touchJump = (Boolean) AdUtils.getValue(context, "touchJump", false);
                // touchJump is read from stored settings and passed to the view, defaulting to
                // false.
                new TouchAdView(context, getFeedAdId(context),adCallback,touchJump);
            }
        }else {
            AdUtils.fetchSwitches(context, slotKey,appKey, new ResultCallback() {
                @Override
                public void onSuccess() {
                    loadAdForSlot(context, slotKey,appKey, adCallback);
                }

                @Override
                public void onError() {
                    if (adCallback != null)
                    {
                        adCallback.onError(-5,"初始化广告位不存在 n");
                    }
                }
            });
        }
    }

    /**
     * Loads a rewarded video for the slot. Every switch value other than "n" is treated as a
     * reward slot; there is no kind branching here.
     */
    public void loadRewardAd(final Context context, final String slotKey, String appKey, final AdListener adCallback) {
        if ((Boolean) AdUtils.getValue(context,"isDebugMode",false))
        {
            AppUtils2.showToast(context,"加载广告位："+slotKey);
        }
        System.out.println("加载广告位："+slotKey);
        if (AdUtils.getVipManager(context).isVip(context))
        {
            if (adCallback != null)
            {
                adCallback.onError(-6,"当前用户为会员，跳过广告展示");
            }
            return;
        }
        List<SwitchBean> list = AdUtils.getSwitchList(context);
        if (hasSwitchKey(list,slotKey))
        {
            String key = getSwitchValue(list,slotKey);
            if ("n".equals(key))
            {
                if (adCallback != null)
                {
                    adCallback.onError(-1,"广告位开关关闭 n");
                }
                return;
            }
            boolean isDebugMode = (Boolean) AdUtils.getValue(context,"isDebugMode",false);
            // && binds tighter than ||, so this reads as debug OR (adSwitch AND rewardAdSwitch);
            // debug mode alone is enough to load.
            if (isDebugMode || (Boolean) AdUtils.getValue(context,"adSwitch",true) &&
                    (Boolean) AdUtils.getValue(context,"rewardAdSwitch",true)) {
                AdSlotHolder adSlotHolder = new AdSlotHolder(context, adCallback);
                String codeId;
                if (!TextUtils.isEmpty(rewardAdId))
                {
                    codeId = rewardAdId;
                }else {
                    codeId = (String) AdUtils.getValue(context,"rewardAdId","YOUR_REWARD_AD_ID");
                }
                if (TTAdSdk.isSdkReady()) {
                    // The verified flag is cleared and any host already on the holder is destroyed
                    // before a fresh RewardAdHost replaces it, so reward state from an earlier
                    // load cannot carry over.
                    adSlotHolder.rewardVerified = false;
                    if (adSlotHolder.rewardAdHost != null) {
                        adSlotHolder.rewardAdHost.destroy();
                    }
                    adSlotHolder.rewardAdHost = new RewardAdHost(adSlotHolder.context);
                    TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(adSlotHolder.context);
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(codeId)
                            .setUserID("rewardTestId")
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .setOrientation(1)
                            .setMediationAdSlot(
                                new MediationAdSlot.Builder()
                                        .setRewardAmount(2000) //服务端Reward回调的金币数量
                                        .setRewardName("rewardname") //服务端Reward回调的金币类型
                                        .build()
                            )
                            .build();
                    // RewardVideoListener receives the holder and reports through the same
                    // listener and host set up above.
                    mTTAdNative.loadRewardVideoAd(adSlot, new RewardVideoListener(adSlotHolder));
                } else {
                    AdListener adCallback2 = adSlotHolder.listener;
                    if (adCallback2 != null) {
                        adCallback2.onError(-2, "ad sdk is not ready");
                    }
                }
            }else {
                if (adCallback != null)
                {
                    adCallback.onError(-1,"广告位开关关闭 t");
                }
            }
        }else {
            // Same fetch-then-retry path as the other entry points: on success the method reruns,
            // and on failure the caller gets -5.
            AdUtils.fetchSwitches(context, slotKey,appKey, new ResultCallback() {
                @Override
                public void onSuccess() {
                    loadRewardAd(context, slotKey, appKey,adCallback);
                }

                @Override
                public void onError() {
                    if (adCallback != null)
                    {
                        adCallback.onError(-5,"初始化广告位不存在 n");
                    }
                }
            });
        }
    }
}
