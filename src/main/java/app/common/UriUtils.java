/*
 * Two groups of static helpers with no shared state. One reads a single column through the content
 * resolver. The other checks Build.MANUFACTURER and Build.BRAND to tell a caller which overlay
 * permission page to open, and opens those pages. The open methods go through startOverlayIntent,
 * which swallows a page that cannot start; openOverlayPermissionPage instead reports failure with
 * false, so a caller can fall back to another page.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** Content uri lookups, and the vendor pages where a user grants the overlay permission. */
public class UriUtils {

    /** The _data column (a file path) of the row at uri, or null when there is none. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = "_data";
        Cursor cursor = null;
        try {
            // Asks for that one column only, with no sort order; a provider without the column
            // makes getColumnIndexOrThrow throw, and the catch turns that into null.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally closes the cursor on every path, the early return from inside the try
            // included.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static boolean isVendor(String name) {
        // True when the name equals either the manufacturer or the brand, ignoring case.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    /** MIUI grants the overlay permission among the app's other permissions. */
    public static boolean usesAppPermissionPage() {
        return isVendor("Xiaomi");
    }

    /** Meizu reports the overlay permission unreliably, so its own page is always shown. */
    public static boolean isOverlayCheckUnreliable() {
        return isVendor("Meizu");
    }

    /** Huawei and Honor keep a separate overlay permission page. */
    public static boolean hasOverlayPermissionPage() {
        return isVendor("Huawei") || isVendor("Honor");
    }

    /** The system page of this app, from where its permissions are reached. */
    public static void openAppPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        startOverlayIntent(intent, context);
    }

    public static void openVendorOverlayPage(Context context) {
        // An explicit action of the vendor's security app, with the package name as an extra; on a
        // device without it the start fails quietly inside startOverlayIntent.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        startOverlayIntent(intent, context);
    }

    /** Opens the Huawei overlay page; false when it cannot be started. */
    public static boolean openOverlayPermissionPage(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        try {
            // The flag is added inside the try; any failure to start, such as a missing component
            // or a SecurityException, returns false.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts a settings page from any context; a page the device lacks is skipped. */
    public static void startOverlayIntent(Intent intent, Context context) {
        // NEW_TASK lets a non-Activity context start the page; the flag is added to the caller's
        // intent, which is changed in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
