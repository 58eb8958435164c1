/*
 * Gathers the ad library's shared helpers. Everything persistent lives in one private
 * SharedPreferences file, written by put and read by getValue. The slot switches are kept there as
 * a JSON list that every switch lookup parses again. The member state is kept as JSON and read key
 * by key. The remaining helpers stand alone: they start the ad SDK, make a feed container
 * draggable, and blur a bitmap with RenderScript or a two-pass box blur in plain Java.
 */
package app.ads2.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.SwitchBean;

import java.util.ArrayList;
import java.util.List;

import ad.callback.AdListener;
import ad.callback.ResultCallback;
import app.geometry.listener.PointListener;
import app.pay.model.MemberInfo;

/**
 * The ad library's store and helpers: a key/value store (ad ids, switches, flags), the remote slot
 * switches, the member state that decides VIP, the ad SDK start, the touch jump of feed ads and
 * the blur used by BlurTransformation.
 */
public class AdUtils {
    public static final String PREFS = "ADSDK";
    public static final Gson gson = new Gson();

    /**
     * Every read and write goes through this one file, so a key means the same thing everywhere in
     * the library.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value of key, of the same type as defValue (Boolean, Integer, Long or
     * String), or defValue when none is stored.
     */
    public static Object getValue(Context context, String key, Object defValue) {
        // A key must be read with a default of the type it was written with. Reading a String key
        // with a Boolean default makes SharedPreferences throw ClassCastException.
        SharedPreferences sp = prefs(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // Any default that is not Boolean, Integer or Long is taken as a String, null included.
        return sp.getString(key, (String) defValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their text, so a Float 1.5 comes back as the String "1.5".
            // A null value removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    //    <!---------------广告位开关------------------->

    /** The stored slot switches; empty, never null, before any were fetched. */
    public static List<SwitchBean> getSwitchList(Context context) {
        String json = (String) getValue(context, "switchList", "");
        List<SwitchBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = gson.fromJson(json, new TypeToken<List<SwitchBean>>() {
            }.getType());
        }
        // The stored text "null", which saving a null list writes, parses to null and also ends
        // here as an empty list.
        return list == null ? new ArrayList<SwitchBean>() : list;
    }

    public static void saveSwitchList(Context context, List<SwitchBean> list) {
        put(context, "switchList", gson.toJson(list));
    }

    /** Value of the switch key, or defValue when the stored list has no such key. */
    public static String getSwitch(Context context, String key, String defValue) {
        for (SwitchBean bean : getSwitchList(context)) {
            // The first bean with the key wins. A match whose fieldValue is null returns null
            // rather than defValue.
            if (bean != null && key.equals(bean.fieldKey)) {
                return bean.fieldValue;
            }
        }
        return defValue;
    }

    /**
     * Takes the switches the tracking service holds now and stores them. Succeeds only when the
     * slot is among them, so a slot the service does not know ends in onError.
     */
    public static void fetchSwitches(Context context, String slotKey, String appKey, ResultCallback callback) {
        // A null list from TrackManager keeps the stored one, so the check below runs on the last
        // saved switches.
        List<SwitchBean> list = TrackManager.getInstance().getSwitchList();
        if (list != null) {
            saveSwitchList(context, list);
        }
        // A null default tells a missing key apart from any stored value.
        if (getSwitch(context, slotKey, null) != null) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    /** Ads in general; on unless the switches turned them off. */
    public static boolean isAdAllowed(Context context) {
        return (Boolean) getValue(context, "adSwitch", true);
    }

    /** Debug mode, or ads and feed ads on (each on when unset). */
    public static boolean isFeedAdEnabled(Context context) {
        // && binds tighter than ||, so this is debug || (ads && feed). With debug off, adSwitch
        // true and feedAdSwitch false, it returns false.
        return (Boolean) getValue(context, "isDebugMode", false) || isAdAllowed(context)
                && (Boolean) getValue(context, "feedAdSwitch", true);
    }

    /** Debug mode, or ads and splash ads on (each on when unset). */
    public static boolean isSplashAdEnabled(Context context) {
        // Same grouping as isFeedAdEnabled, with the splash switch in place of the feed one.
        return (Boolean) getValue(context, "isDebugMode", false) || isAdAllowed(context)
                && (Boolean) getValue(context, "splashAdSwitch", true);
    }

    /**
     * Starts the ad SDK with appId. The result goes to callback: success() once started,
     * onError() when the start fails.
     */
    public static void initAdSdk(Application application, String appId, final AdListener callback) {
        // Only appId is configured. init comes before start, and the result reaches callback only
        // through start's callback.
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (callback != null) callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }
        });
    }

    //    <!---------------会员------------------->

    /** Keeps the member state the user's last member call answered with. */
    public static void saveMemberInfo(Context context, MemberInfo info) {
        put(context, "memberInfo", gson.toJson(info));
    }

    /** The stored member state as JSON, or null when none was stored. */
    public static JsonObject getMemberInfo(Context context) {
        String json = (String) getValue(context, "memberInfo", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parsed as a generic JsonObject so any key can be read without MemberInfo's field types.
        return gson.fromJson(json, JsonObject.class);
    }

    public static String getMemberValue(Context context, String key) {
        JsonObject info = getMemberInfo(context);
        if (info == null || !info.has(key) || info.get(key).isJsonNull()) {
            return null;
        }
        // getAsString turns a JSON number into its text, so a stored 1 and a stored "1" both read
        // as "1".
        return info.get(key).getAsString();
    }

    /** Whether the user signed the auto-renewal, from the stored member state. */
    public static boolean isSigned(Context context) {
        // Any value but "1", and a missing member state, count as not signed.
        return "1".equals(getMemberValue(context, "signStatus"));
    }

    public static VipManager getVipManager(Context context) {
        return new VipManager();
    }

    public static Config getConfig(Context context) {
        Config config = new Config();
        // Read from the switches, not from the member state.
        config.firstSignPay = getSwitch(context, "firstSignPay", "0");
        return config;
    }

    /** Answers from the stored member state only: no state, no VIP. */
    public static class VipManager {
        public boolean isVip(Context context) {
            return "1".equals(getMemberValue(context, "memberStatus"));
        }
    }

    /** Member settings from the switches. */
    public static class Config {
        /** Whether the first payment of a signed plan is charged ("0" when unset). */
        public String firstSignPay;
    }

    //    <!---------------信息流拖动------------------->

    /**
     * Lets the user drag container. Each move reports the container's translation to listener; a
     * touch that moves less than clickDistance pixels stays a click on the container.
     */
    public static void attachTouchJump(Context context, FrameLayout container, final int clickDistance, final PointListener listener) {
        container.setOnTouchListener(new View.OnTouchListener() {
            // Raw screen coordinates are used because the view moves under the finger; coordinates
            // relative to the view would shift with each translation.
            float downX, downY, startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = v.getTranslationX();
                        startY = v.getTranslationY();
                        // Returning true claims the gesture, so the MOVE and UP events of the same
                        // touch come here too.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The new translation is the translation at DOWN plus the finger's total
                        // travel. Down at raw x 100 with translation 20, then a move to 150, gives
                        // 70.
                        v.setTranslationX(startX + event.getRawX() - downX);
                        v.setTranslationY(startY + event.getRawY() - downY);
                        if (listener != null) listener.onPoint(v.getTranslationX(), v.getTranslationY());
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Both axes must stay below clickDistance. With 10, a touch ending 6 px
                        // right and 4 px down is a click, but 12 px right is only a drag.
                        if (Math.abs(event.getRawX() - downX) < clickDistance && Math.abs(event.getRawY() - downY) < clickDistance) {
                            v.performClick();
                        }
                        return true;
                }
                // Any other action is not consumed.
                return false;
            }
        });
    }

    //    <!---------------模糊------------------->

    /** Blurs bitmap in place with RenderScript; radius is 1 to 25. */
    public static void blurRenderScript(Context context, Bitmap bitmap, int radius) {
        // The RenderScript context is destroyed in finally, so it is released even when a step
        // throws.
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            // The blurred pixels overwrite bitmap; nothing new is returned.
            output.copyTo(bitmap);
        } finally {
            rs.destroy();
        }
    }

    /**
     * Box blur in plain Java, for when RenderScript is not available: a horizontal then a vertical
     * pass over the pixels. canReuse lets it write into bitmap itself instead of a copy.
     */
    public static Bitmap blurFallback(Bitmap bitmap, int radius, boolean canReuse) {
        // An immutable bitmap is always copied, even with canReuse, because its pixels cannot be
        // set.
        Bitmap out = canReuse && bitmap.isMutable() ? bitmap : bitmap.copy(bitmap.getConfig(), true);
        // A radius below 1 returns the possibly copied bitmap unchanged.
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pix = new int[w * h];
        out.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass runs along rows (pixels 1 apart, rows w apart) into tmp. The second runs
        // down columns (pixels w apart, columns 1 apart) back into pix.
        boxPass(pix, tmp, w, h, radius, 1, w);
        boxPass(tmp, pix, h, w, radius, w, 1);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * One blur pass over lines of length len: each pixel becomes the mean of the pixels within
     * radius of it on its line (the line's ends are repeated). step is the distance between two
     * pixels of a line, lineStep the distance between two lines.
     */
    public static void boxPass(int[] src, int[] dst, int len, int lines, int radius, int step, int lineStep) {
        // The window always holds 2 * radius + 1 entries. Indices past either end are clamped to
        // the line's first or last pixel, so the divisor stays div.
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Sums the first window, centred on pixel 0. With radius 1 and reds 30, 0, 0, 60, it
            // adds 30, 30 and 0 for 60, so pixel 0 becomes 20.
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.min(Math.max(i, 0), len - 1) * step];
                // The unsigned shift keeps alpha in 0..255, where a signed shift would go negative
                // for alpha above 127.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Integer division rounds down, so a sum of 59 with div 3 gives 19.
                dst[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                // Slides the window one step: it adds the pixel entering on the right and drops
                // the one leaving on the left. In the example, pixel 1 gets (60 + 0 - 30) / 3 =
                // 10, pixel 2 gets 20, and pixel 3 gets (0 + 60 + 60) / 3 = 40.
                int in = src[base + Math.min(i + radius + 1, len - 1) * step];
                int outP = src[base + Math.max(i - radius, 0) * step];
                a += (in >>> 24) - (outP >>> 24);
                r += ((in >> 16) & 0xff) - ((outP >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((outP >> 8) & 0xff);
                b += (in & 0xff) - (outP & 0xff);
            }
        }
    }
}
