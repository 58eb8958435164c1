/*
 * OAID callback for the splash screen. On success the id is stored in MyApplication.defaultLabel.
 * On either outcome tracking is initialised, so startup goes on even when the id cannot be read.
 */
package app.ui.listeners;

import android.util.Log;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashActivity;
import com.github.gzuliyujiang.oaid.IGetter;

public class OaidCallback implements IGetter {
    public final HomeSplashActivity activity;

    public OaidCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOAIDGetComplete(String s) {
        Log.d("TAG", "onOAIDGetComplete: " + s);
        MyApplication.defaultLabel = s;
        HomeSplashActivity.initTracking(activity);
    }

    @Override
    public void onOAIDGetError(Exception e) {
        Log.d("TAG", "onOAIDGetError: " + e);
        HomeSplashActivity.initTracking(activity);
    }
}
