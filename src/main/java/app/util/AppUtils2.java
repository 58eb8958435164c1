/*
 * Static helpers with no state of their own, apart from the Gson instance reached through
 * GsonHolder: package and device lookups, toasts, JSON, Glide image loading, permission checks and
 * media publishing. saveMedia is the one path of several steps: mimeType picks a type from the
 * name, insertMedia creates the shared media entry, and copy streams the bytes into it. When
 * saveMedia opens a settings page it adds FLAG_ACTIVITY_NEW_TASK, so any Context may call it.
 */
package app.util;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.qg.music.wanneng.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;


/** App-wide helpers: versions, toasts, JSON, images, media and permissions. */
public class AppUtils2 {

    /** saveMedia types: a sound set as the ringtone, a video, and a GIF/image saved to the gallery. */
    private static final int MEDIA_RINGTONE = 1;
    /**
     * saveMedia compares type with ==, so any other value, such as 3, takes no branch and shows no
     * toast.
     */
    private static final int MEDIA_VIDEO = 2;
    private static final int MEDIA_IMAGE = 4;

    /**
     * Looks up the app's own package with no flags; NameNotFoundException becomes null so the
     * getters return "" instead of throwing.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The int build number as text, e.g. 12 gives "12"; "" only when the lookup failed.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The channel sent to the server: the build's channel name, e.g. "vivo". */
    public static String getChannelId(String channel) {
        return channel;
    }

    /** The ANDROID_ID of the device; may be empty. */
    public static String getDeviceId(Context context) {
        // Read from the secure settings; null is mapped to "" so callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The IMEI, or "" when READ_PHONE_STATE is missing or the system does not give it out. */
    public static String getImei(Context context) {
        // Without the runtime grant the telephony call would throw, so the grant is checked first.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from API 26; older releases use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // From Android 10 on only privileged apps may read it.
            return "";
        }
    }

    public static String getUserAgreementUrl(Context context) {
        return "https://docs.example/sound/yhxy.html?appName=" + context.getString(R.string.app_name);
    }

    public static String getPrivacyPolicyUrl(Context context) {
        return "https://docs.example/sound/yszc.html?appName=" + context.getString(R.string.app_name);
    }

    /**
     * A Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // JSON, through the app's shared Gson

    public static String toJson(Object object) {
        // Every call uses the same Gson, so its settings apply to all JSON here.
        return GsonHolder.getInstance().getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Gson returns null for null input and throws JsonSyntaxException for malformed text.
        return GsonHolder.getInstance().getGson().fromJson(json, clazz);
    }

    /** v1 / v2, rounded half up to two decimals: a price of 1990 cents / 100 gives 19.9. */
    public static double divide(double v1, double v2) {
        return divide(v1, v2, 2);
    }

    public static double divide(double v1, double v2, int scale) {
        // Both numbers go through Double.toString, so BigDecimal gets their short decimal text
        // rather than the exact binary value; e.g. 2 / 3 at scale 2 gives 0.67. A zero v2 throws
        // ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    // Images, through Glide

    public static void loadImage(Context context, Object model, ImageView view) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(model).into(view);
    }

    /** Loads model cropped to the view with its corners rounded by radius dp. */
    public static void loadImage(Context context, int radius, Object model, ImageView view) {
        Glide.with(context).load(model).transform(new RoundedCornersTransformation(radius)).into(view);
    }

    /** Loads a drawable resource cropped to the view with its corners rounded by radius px. */
    public static void loadRoundImage(Context context, int resId, int radius, ImageView view) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap;
        // in the other order the crop could trim the rounding away.
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    public static void loadGif(Context context, String url, ImageView view) {
        // asGif makes Glide decode the url as an animated GIF; a source that is not a GIF fails to
        // load.
        Glide.with(context).asGif().load(url).into(view);
    }

    // Permissions

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 the overlay permission is granted at install, so the check is true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system page for this app's overlay permission; the result comes to requestCode. */
    public static void requestOverlayPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // The result carries no grant; on requestCode the caller has to ask canDrawOverlays again.
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean checkStoragePermission(Context context) {
        // Both read and write must be granted; either one alone gives false.
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the given accessibility service of this app is switched on in the system settings. */
    public static boolean checkAccessibilityService(Context context, Class<? extends AccessibilityService> service) {
        // The setting is one colon-separated string of component names, e.g.
        // "com.pkg/com.pkg.Svc:other/.X".
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // Null or empty means no service is switched on.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        String full = context.getPackageName() + "/" + service.getName();
        // The short form drops the package from the class name: class com.pkg.Svc in package
        // com.pkg gives "com.pkg/.Svc". replace removes every occurrence of the package text, not
        // only the leading one.
        String shortName = context.getPackageName() + "/" + service.getName().replace(context.getPackageName(), "");
        for (String name : enabled.split(":")) {
            // Each entry may be stored in either form, so both are compared, ignoring case.
            if (name.equalsIgnoreCase(full) || name.equalsIgnoreCase(shortName)) {
                return true;
            }
        }
        return false;
    }

    // Media files

    /** A content uri for a file of this app, through the app's FileProvider (a file uri before N). */
    public static Uri getUriFromPath(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider" and must equal the one declared
            // for the FileProvider; getUriForFile throws IllegalArgumentException for a file
            // outside the provider's configured paths.
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", file);
        }
        // Before API 24 a plain file uri is returned; from API 24 on, handing one to another app
        // throws FileUriExposedException.
        return Uri.fromFile(file);
    }

    /** MediaStore values for a video saved under DCIM/<package name>/, pending until its bytes are in. */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        // DATE_TAKEN is stored in milliseconds, DATE_MODIFIED and DATE_ADDED in seconds; e.g. time
        // 12345 gives 12.
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Video.Media.SIZE, file.length());
        // RELATIVE_PATH is used only when both the device and the app's target SDK are API 29 or
        // later; otherwise the absolute DATA path is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
        } else {
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        }
        return values;
    }

    /**
     * Publishes the downloaded file at path: MEDIA_RINGTONE sets it as the phone's ringtone (this
     * needs the write-settings grant; without it the system page is opened), MEDIA_VIDEO and
     * MEDIA_IMAGE save it to the gallery.
     */
    public static void saveMedia(Context context, int type, String path, String name) {
        File source = new File(path);
        // The type comes from name's extension, not from path, so a name without a known extension
        // gets the default for its type.
        String mime = mimeType(name, type);
        try {
            if (type == MEDIA_RINGTONE) {
                // Writing the default ringtone needs this grant from API 23 on; before that it is
                // given at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
                    showToast(context, "请允许修改系统设置后再试");
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    // NEW_TASK lets a non-Activity context start the settings page.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Returns before anything is copied; after granting, the user has to start the
                    // save again.
                    return;
                }
                // These flags file the sound as a ringtone only, so it does not also show up as
                // music, a notification sound or an alarm.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                // insertMedia adds name, title and MIME type to these values, so the flags travel
                // in the same insert.
                Uri uri = insertMedia(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, source, name, mime,
                        Environment.DIRECTORY_RINGTONES, values);
                // insertMedia throws instead of returning null, so only the uri of a row that was
                // really created becomes the default ringtone.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
                showToast(context, "设置铃声成功！");
            } else if (type == MEDIA_VIDEO) {
                // Videos go under DCIM and images under Pictures, each in a folder named after the
                // package.
                insertMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, source, name, mime,
                        Environment.DIRECTORY_DCIM, new ContentValues());
                showToast(context, "保存成功！");
            } else if (type == MEDIA_IMAGE) {
                insertMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, source, name, mime,
                        Environment.DIRECTORY_PICTURES, new ContentValues());
                showToast(context, "保存成功！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from the copy to the insert, ends in one toast chosen by type; nothing
            // is retried.
            showToast(context, type == MEDIA_RINGTONE ? "设置铃声失败！" : "保存失败！");
        }
    }

    private static String mimeType(String name, int type) {
        // Takes the text after the last dot, e.g. "song.MP3" gives "MP3", which is lowercased for
        // the lookup; it returns "" when it finds none.
        String extension = MimeTypeMap.getFileExtensionFromUrl(name);
        String mime = TextUtils.isEmpty(extension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (mime != null) {
            return mime;
        }
        // Used when no known type is found: audio/mpeg for a ringtone, video/mp4 for a video, and
        // image/gif for everything else, so an image without an extension is treated as a GIF.
        return type == MEDIA_RINGTONE ? "audio/mpeg" : type == MEDIA_VIDEO ? "video/mp4" : "image/gif";
    }

    /**
     * Copies source into the shared collection under dir/<package name>/ and returns its uri.
     * From Android 10 on this goes through MediaStore; before, the file is copied into the public
     * directory and then registered with its path.
     */
    private static Uri insertMedia(Context context, Uri collection, File source, String name, String mime,
                                   String dir, ContentValues values) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        // E.g. dir "Ringtones" gives "Ringtones/<package name>"; the legacy branch below builds
        // the same folder from the public directory.
        String relativeDir = dir + File.separator + context.getPackageName();
        // These puts change the caller's ContentValues, so anything saveMedia set there goes into
        // the same insert.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir);
            // IS_PENDING 1 keeps the new row hidden from other apps while its bytes are written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // insert can return null when the provider refuses the row; that becomes an exception
            // so saveMedia shows its failure toast.
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                throw new IllegalStateException("MediaStore insert failed for " + name);
            }
            // The stream is closed before the pending flag is cleared, so the entry is published
            // only after its bytes are complete.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                copy(source, out);
            }
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
            return uri;
        }
        // Before Android 10 the file is written straight into the public directory, which needs
        // the storage permission.
        File targetDir = new File(Environment.getExternalStoragePublicDirectory(dir), context.getPackageName());
        // The result of mkdirs is not checked; if the folder still does not exist, the
        // FileOutputStream below throws.
        targetDir.mkdirs();
        File target = new File(targetDir, name);
        // A file of the same name in that folder is overwritten.
        try (OutputStream out = new FileOutputStream(target)) {
            copy(source, out);
        }
        // DATA and SIZE describe the copied target, not the source file.
        values.put(MediaStore.MediaColumns.DATA, target.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, target.length());
        // A file registered before keeps its row; it is replaced by the new one.
        resolver.delete(collection, MediaStore.MediaColumns.DATA + "=?", new String[]{target.getAbsolutePath()});
        Uri uri = resolver.insert(collection, values);
        // The scanner is given the new path and MIME type so it reads the file's metadata; with a
        // null callback nothing waits for it.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{mime}, null);
        if (uri == null) {
            throw new IllegalStateException("MediaStore insert failed for " + name);
        }
        return uri;
    }

    /**
     * Streams in 8 KB chunks, so a large file is never held whole in memory; the input is closed
     * here, while the output belongs to the caller, which closes it.
     */
    private static void copy(File source, OutputStream out) throws Exception {
        try (InputStream in = new FileInputStream(source)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the file, and only the bytes actually read are
            // written, so a short last chunk is handled.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /** Ad revenue report for a shown (event 0) or clicked (event 1) ad of the given kind; only logged. */
    public static void reportEcpm(Context context, Object ecpmInfo, int adType, int event) {
        // Nothing is sent anywhere; ecpmInfo is printed through its toString.
        android.util.Log.d("AppUtils2", "reportEcpm adType=" + adType + " event=" + event + " ecpm=" + ecpmInfo);
    }
}
