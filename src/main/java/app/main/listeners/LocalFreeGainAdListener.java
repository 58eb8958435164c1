/*
 * Ad callback that, on success, shows a LocalFreeGainDialog once while the activity's created flag
 * is set. The dialog's close action loads a reward ad through RewardAdLoader. Errors are only
 * logged, and show and onClose do nothing.
 */
package app.main.listeners;

import android.util.Log;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.dialog.LocalFreeGainDialog;

import ad.callback.AdListener;

/** 本地免费领取广告回调 */
public class LocalFreeGainAdListener implements AdListener {
    public final MainActivity activity;

    public LocalFreeGainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * @param code 错误码
     * @param msg 错误信息
     */
    @Override
    public void onError(int code, String msg) {
        Log.d("jdoe", "error: " + code + " " + msg);
    }

    @Override
    public void success() {
        Log.d("jdoe", "success: ");
        if (activity.created) {
            // The flag is cleared before the dialog is shown, so later successes skip the dialog
            // until created is set again.
            activity.created = false;
            LocalFreeGainDialog localFreeGainDialog = new LocalFreeGainDialog();
            localFreeGainDialog.closeAction = new RewardAdLoader(activity);
            localFreeGainDialog.show(activity.getSupportFragmentManager(), "LocalFreeGainDialog");

        }
    }

    @Override
    public void show() {

    }

    @Override
    public void onClose() {

    }
}
