/*
 * Stateless static helpers that each read from the Context or argument they are given. Conversions
 * use the current display metrics, so results follow the device's density and orientation at call
 * time.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Screen sizes and unit conversion, plus a few view, log and device-id helpers. */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23, then truncates
        // to 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the resource is absent, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Height in dp left for a full-screen express ad below the status bar. */
    public static float getExpressHeight(Context context, int statusBarHeight) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density <= 0 ? 1 : metrics.density;
        // Returns a float with half a dp added: 2400 px height, 100 px bar, density 2.5 gives 2300
        // / 2.5 + 0.5 = 920.5.
        return (metrics.heightPixels - statusBarHeight) / density + 0.5f;
    }

    public static void removeFromParent(View view) {
        // A view without a parent, or whose parent is not a ViewGroup, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static String getStackTraceString(Throwable tr) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer, false);
        tr.printStackTrace(printWriter);
        // Flushed before reading, so the whole trace is in the writer.
        printWriter.flush();
        return writer.toString();
    }

    /** Asks the OAID library for the device's advertising id; the answer comes to getter. */
    public static void requestOaid(Activity activity, IGetter getter) {
        DeviceID.getOAID(activity, getter);
    }
}
