/*
 * Holds one lazily created AdLoader shared by static entry points for setup, ads, user info and
 * WeChat. init saves app details, sets debug mode and starts TrackManager for the channel picked
 * from the flavor, reporting to InitCallback. initWeChat, or the first getWxApi call, creates and
 * registers the WeChat API on the loader; getWxApi needs an appId saved by initWeChat. Ad display
 * and user info calls forward to the loader or TrackManager.
 */
package ad.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.svkj.lib_trackz.AdChannel;
import com.svkj.lib_trackz.TrackManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

import app.ads2.AdLoader;
import app.ads2.InitCallback;
import app.ads2.UserTrackListener;
import app.ads2.core.AdUtils;
import ad.callback.AdListener;
import ad.callback.AuthCallback;
import ad.callback.SwitchCallback;

public class AdSdk {

    /**
     * Shared loader; volatile so a thread sees the fully built instance set by another thread.
     */
    public static volatile AdLoader state;

    public static synchronized AdLoader getInstance() {
        // Checked again under the lock so two racing first calls still create one AdLoader.
        if (state == null) {
            synchronized (AdLoader.class) {
                if (state == null) {
                    state = new AdLoader();
                }
            }
        }
        return state;
    }

    /**
     * 初始化, 保存应用信息并按渠道初始化 TrackManager
     */
    public static void init(Application application, String packageName, String appName, String versionCode, String flavor, SwitchCallback switchCallback, AdListener adListener){
        AdLoader loader = getInstance();
        AdUtils.put(application, "packageName", packageName);
        AdUtils.put(application, "appName", appName);
        AdUtils.put(application, "versionCode", versionCode);
        AdUtils.put(application, "flavor", flavor);
        // Debug mode comes from the saved "isDebugMode" value and is false when none was saved.
        TrackManager.getInstance().setDebugMode((Boolean) AdUtils.getValue(application, "isDebugMode", Boolean.FALSE));
        // Flavor picks the channel, e.g. "yyb" or "yingyongbao" gives YYB, "honor" gives HONOR,
        // and null or any unlisted name gives OTHER.
        AdChannel channel = "xiaomi".equals(flavor) ? AdChannel.XIAOMI
                : "huawei".equals(flavor) ? AdChannel.HUAWEI
                : "oppo".equals(flavor) ? AdChannel.OPPO
                : "vivo".equals(flavor) ? AdChannel.VIVO
                : !"yingyongbao".equals(flavor) && !"yyb".equals(flavor)
                ? "honor".equals(flavor) ? AdChannel.HONOR : AdChannel.OTHER : AdChannel.YYB;
        TrackManager.getInstance().init(application, channel, new InitCallback(loader, application, switchCallback, adListener));
    }

    /**
     * 初始化微信配置
     * @param context context
     * @param appId 微信appId
     * @param appSecret 微信appSecret
     */
    public static void initWeChat(Context context, String appId, String appSecret){
        // Both ids are saved so getWxApi can rebuild the API later; each call replaces
        // loader.wxApi with a newly registered one.
        AdLoader loader = getInstance();
        AdUtils.put(context, "wxAppId", appId);
        AdUtils.put(context, "wxAppSecret", appSecret);
        (loader.wxApi = WXAPIFactory.createWXAPI(context, appId, false)).registerApp(appId);
    }

    public static void showSplash(Context context, String splashAdSlotId, String bannerAdSlotId, AdListener listener){
        getInstance().loadAdForSlot(context, splashAdSlotId, bannerAdSlotId, listener);
    }

    public static void showBanner(Context context, FrameLayout container, String splashAdSlotId, String bannerAdSlotId, int width, int height, AdListener listener){
        getInstance().showSplashOrTouchAd(context, container, splashAdSlotId, bannerAdSlotId, width, height, listener);
    }

    public static void fetchInfo(Context context, AuthCallback listener){
        // requireNonNull only forces the loader to exist; the fetch goes to TrackManager and
        // reports through UserTrackListener.
        Objects.requireNonNull(getInstance());
        TrackManager.getInstance().getInfo(new UserTrackListener(context, listener));
    }

    /**
     * 获取微信 api, 未创建时用保存的 appId 创建并注册
     */
    public static IWXAPI getWxApi(Context context){
        AdLoader loader = getInstance();
        IWXAPI wxApi = loader.wxApi;
        // With no API yet the saved "wxAppId" is used; an empty or unsaved id logs an error and
        // returns null, so callers get null until an appId has been saved.
        if (wxApi == null) {
            String appId = (String) AdUtils.getValue(context, "wxAppId", "");
            if (TextUtils.isEmpty(appId)) {
                Log.e("ADSDK", "weixin appId is not init");
                wxApi = null;
            } else {
                (loader.wxApi = WXAPIFactory.createWXAPI(context, appId, false)).registerApp(appId);
                wxApi = loader.wxApi;
            }
        }
        return wxApi;
    }

}
