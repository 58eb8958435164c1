/*
 * Persists the app's state in one private SharedPreferences file: login token and user id, server
 * and ad configuration, user info, a stable random id, the loop mode, video and audio history, the
 * audio play list, the wallpaper and music collections, and ring lists, with object values stored
 * as JSON strings. Every list getter falls back to a new empty list when the key is missing, empty
 * or parses to nothing, so none returns null. The history savers read the full list through their
 * getter, append, and rewrite the whole JSON. The formatting helpers turn play counts, second
 * counts and millisecond positions into display text.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.qg.music.wanneng.bean.ADConfigInfo;
import com.qg.music.wanneng.bean.AudioHistoryData;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.bean.UserInfo;
import com.qg.music.wanneng.bean.VideoHistoryData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppPrefs {

    public interface PrefsListener {
    }

    public static PrefsListener listener;


    public static String getToken(Context context) {
        // Returns "" rather than null when no token was saved, so callers should test for
        // emptiness.
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        return prefs.getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        Log.d("prefs", "saveToken");
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("token", token);
        // commit() writes synchronously on the calling thread, so a getToken call right after this
        // returns the new value; the boolean result of the write is ignored.
        editor.commit();
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        return prefs.getString("userId", "");
    }

    /**
     * 获取服务器返回的各项信息
     *
     * @param context 当前上下文
     */
    public static MyAppServerConfigInfo getAppConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        // The null default lets TextUtils.isEmpty cover both a missing key and a stored empty
        // string, and both give a freshly constructed config object.
        String appConfigInfo = prefs.getString("appConfigInfo", null);
        if (TextUtils.isEmpty(appConfigInfo)) {
            return new MyAppServerConfigInfo();
        } else {
            return AppUtils2.fromJson(appConfigInfo,MyAppServerConfigInfo.class);
        }
    }

    /**
     * 保存服务器返回的各项信息
     *
     * @param context 当前上下文
     */
    public static void saveAppConfig(Context context, MyAppServerConfigInfo config) {
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        String appConfigInfo = null;
        if (config != null) {
            appConfigInfo = AppUtils2.toJson(config);
        }
        // A null config stores a null string, which SharedPreferences treats as removing the key,
        // so the next getAppConfig returns a default object.
        editor.putString("appConfigInfo", appConfigInfo);
        editor.commit();
    }

    /**
     * 保存用户信息，传 null 时清除
     *
     * @param context 当前上下文
     */
    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        // Passing null removes the stored user info in the same way, because a null putString
        // value deletes the key.
        editor.putString("userInfo", userInfo == null ? null : AppUtils2.toJson(userInfo));
        editor.commit();
    }

    /**
     * 获取服务器返回的各项广告
     *
     * @param context 当前上下文
     */
    public static ADConfigInfo getAdConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        // The ad config has its own key, separate from the server config key, and falls back to a
        // default-constructed ADConfigInfo.
        String appConfigInfo = prefs.getString("ADConfigInfo", null);
        if (TextUtils.isEmpty(appConfigInfo)) {
            return new ADConfigInfo();
        } else {
            return AppUtils2.fromJson(appConfigInfo, ADConfigInfo.class);
        }
    }

    /**
     * 是否已经打开程序
     *
     * @param context 当前上下文
     */
    public static boolean isOpen(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        // This is false until some code stores true under this key.
        return prefs.getBoolean("isOpen", false);
    }

    /**
     * 获取随机id
     * <p>
     * 未保存过时优先使用设备id，否则生成16位随机字符串并保存
     *
     * @param context 当前上下文
     */

    public static String getRandomId(Context context) {
        // The lookup order is the stored id first, then the device id, then a new random string,
        // and whichever is chosen is saved so later calls return it from this first branch.
        if (!TextUtils.isEmpty(context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("randomId", null))) {
            return context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).getString("randomId", null);
        } else {
            String deviceId = AppUtils2.getDeviceId(context);
            // A non-empty device id is saved as the id, so later calls return it without asking
            // AppUtils2 again.
            if (!TextUtils.isEmpty(deviceId)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
                editor.putString("randomId", deviceId);
                editor.commit();
                return deviceId;
            }
        }
        Random random = new Random();
        StringBuffer randomCode = new StringBuffer();
        String strRand = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // This picks 16 characters from the 62-character alphabet, because nextInt(62) yields 0 to
        // 61; for example 0 gives 'a', 26 gives 'A' and 52 gives '0'.
        for (int i = 0; i < 16; ++i) {
            int rand = random.nextInt(strRand.length());
            //此处会计算机一个随机数，用来截取字符串
            randomCode.append(String.valueOf(strRand.charAt(rand)));
        }

        // Saving the generated string keeps the id stable across calls and app restarts.
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("randomId", randomCode.toString());
        editor.commit();
        return randomCode.toString();
    }

    /**
     * 获取播放模式
     *
     * @param context 当前上下文
     */
    public static int getLoopMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        // Returns 0 when no mode has been stored.
        return prefs.getInt("loopMode", 0);
    }

    /**
     * 播放次数格式化（以万为单位）
     *
     * @param num 播放次数
     */
    public static String formatPlayCount(String num) {
        // Empty or null input returns a bare "0" without the "w" suffix that other results carry.
        if (TextUtils.isEmpty(num)) {
            return "0";
        }

        // Long.parseLong throws NumberFormatException on text such as "1.5" or "abc", so num must
        // hold digits only.
        long numLong = Long.parseLong(num);
        double result = AppUtils2.divide(numLong, 10000, 1);
        // The double from AppUtils2.divide is concatenated directly, so a result of 12.3 prints as
        // "12.3w".
        return  result+ "w";
    }

    /**
     * 时间格式化
     *
     * @param duration 时间（秒）
     */
    public static String formatDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return "";
        }
        // For example "125" gives 2 minutes and 5 seconds, "2分5秒", and "45" drops the minute part
        // to give "45秒"; seconds are not zero-padded.
        long second = Long.parseLong(duration);
        int minute = (int) (second / 60);
        second = second % 60;
        return (minute > 0 ? minute + "分" : "") + second + "秒";
    }

    // 毫秒格式化为 分:秒，不足两位补0
    public static String formatTime(int timeMs) {
        // For example 65000 ms gives 65 s, which prints "01:05"; the sub-second remainder is
        // truncated, and minutes are not capped, so 3700000 ms prints "61:40".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60);

        // Minutes are padded only below 10, and seconds are padded the same way in both branches.
        return minutes < 10 ? "0" + minutes + ":" + (seconds < 10 ? "0" + seconds : seconds)
                : minutes + ":" + (seconds < 10 ? "0" + seconds : seconds);

    }

    public static void saveVideoHistory(Context context, MediaDetailsInfo history) {
        if(history == null) {
            return;
        }

        VideoHistoryData data = new VideoHistoryData();
        // The new item is appended at the end, so the stored list runs oldest first.
        ArrayList<MediaDetailsInfo> list = getVideoHistory(context);
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Items are matched by id, and on a match the method returns without writing, so
                // an existing entry keeps its place and its old data.
                if(list.get(i).getId().equals(history.getId())) {
                    return ;
                }
            }
        }

        list.add(history);
        data.list = list;

        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        // The list is wrapped in VideoHistoryData so the stored JSON has the object shape that
        // getVideoHistory unwraps.
        editor.putString("videoHistoryData", AppUtils2.toJson(data));
        editor.commit();
    }

    public static void saveAudioHistory(Context context, MusicBean history) {
        if(history == null) {
            return;
        }
        AudioHistoryData data = new AudioHistoryData();
        // This uses the same read, check, append and rewrite steps as saveVideoHistory, under the
        // audio history key.
        List<MusicBean> list = getAudioHistory(context);
        if (list == null) {
            list = new ArrayList<>();
        } else {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getId().equals(history.getId())) {
                    return ;
                }
            }
        }

        list.add(history);
        data.list = list;

        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("audioHistoryData", AppUtils2.toJson(data));
        editor.commit();
    }

    /**
     * Replaces the whole stored play list as given, with no duplicate check. It shares the audio
     * history wrapper but uses a separate key, so the play list and the history never overwrite
     * each other.
     */
    public static void saveAudioPlayList(Context context, List<MusicBean> list) {
        AudioHistoryData data = new AudioHistoryData();
        data.list = list;

        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        editor.putString("audioPlayList", AppUtils2.toJson(data));
        editor.commit();
    }

    public static ArrayList<MediaDetailsInfo> getVideoHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("videoHistoryData", null);
        // Both a missing key and JSON without a list field end in a new empty list.
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            VideoHistoryData list = AppUtils2.fromJson(data, VideoHistoryData.class);
            if (list != null && list.list != null) {
                return list.list;
            }
            return new ArrayList<>();
        }
    }

    public static List<MusicBean> getAudioHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("audioHistoryData", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            AudioHistoryData list = AppUtils2.fromJson(data, AudioHistoryData.class);
            if (list != null && list.list != null) {
                // The deserialized list is returned directly, so a caller's changes to it are kept
                // only if they save it back.
                return list.list;
            }
            return new ArrayList<>();
        }
    }

    public static List<MusicBean> getAudioPlayList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("audioPlayList", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            AudioHistoryData list = AppUtils2.fromJson(data, AudioHistoryData.class);
            if (list != null && list.list != null) {
                return list.list;
            }
            return new ArrayList<>();
        }
    }

    public static ArrayList<MediaDetailsInfo> getWallpaperCollection(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("wallpaperCollectList", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            // The wallpaper collection is stored in the same wrapper shape as the video history.
            VideoHistoryData list = AppUtils2.fromJson(data, VideoHistoryData.class);
            if (list != null && list.list != null) {
                for (int i = 0; i < list.list.size(); i++) {
                    // Each loaded item is flagged as liked, since being in the collection implies
                    // it; the flag is set only on the returned objects and is not written back.
                    list.list.get(i).setLike(true);
                    Log.d("getMusicCollectList", "getMusicCollectList: "+list.list.get(i).toString());
                }
                return list.list;
            }
            return new ArrayList<>();
        }
    }

    public static List<MusicBean> getMusicCollection(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("musicCollectList", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            AudioHistoryData list = AppUtils2.fromJson(data, AudioHistoryData.class);
            if (list != null && list.list != null) {
                for (int i = 0; i < list.list.size(); i++) {
                    // Music collection items get the same liked flag, again only in memory.
                    list.list.get(i).setLike(true);
                    Log.d("getMusicCollectList", "getMusicCollectList: "+list.list.get(i).toString());
                }
                return list.list;
            }
            return new ArrayList<>();
        }
    }

    public static void saveRingDetailsList(Context context, List<RingListDetails> list) {

        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit();
        // The list is stored as a bare JSON array with no wrapper object, which is why
        // getRingDetailsList needs a TypeToken to read it.
        editor.putString("ringDetailsList", AppUtils2.toJson(list));
        editor.commit();
    }

    public static List<RingListDetails> getRingDetailsList(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
        String data = prefs.getString("ringDetailsList", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            // The TypeToken keeps the generic element type, so Gson builds RingListDetails
            // objects; with a raw List type, erasure would leave generic maps instead.
            Type type = new TypeToken<List<RingListDetails>>(){}.getType();
            List<RingListDetails> list = GsonHolder.getInstance().getGson().fromJson(data, type);
            // JSON that parses to null, such as the text "null", falls back to an empty list.
            if (list == null) return new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Log.d("getRingDetailsList", "getRingDetailsList: "+list.get(i).toString());
            }
            return list;
        }
    }
}
