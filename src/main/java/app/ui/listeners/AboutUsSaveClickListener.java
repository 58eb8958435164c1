package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;

import app.util.AppPrefs;
import app.util.AppUtils2;

/**
 * Listener for the save button in [AboutUsActivity].
 *
 * This listener saves the user-selected settings (such as ad display, provincial status, etc.)
 * when the save button is clicked.
 *
 * @param activity The [AboutUsActivity] that hosts the save button.
 * @param config The [MyAppServerConfigInfo] object that stores the user settings.
 */
public final class AboutUsSaveClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;
    public final MyAppServerConfigInfo config;

    // Constructor to initialize the listener with the activity and config
    public AboutUsSaveClickListener(AboutUsActivity activity, MyAppServerConfigInfo config) {
        this.activity = activity;
        this.config = config;
    }

    /**
     * Each of the three fields is always set to either "0" or "1". rb_qianyue is the reverse of
     * the others: checked writes "0", while checked rb_ad_close and rb_migu_open write "1".
     */
    @Override
    public final void onClick(View v) {
        // Save settings based on user's radio button selections
        if (activity.rb_qianyue.isChecked()) {
            config.setSignMemStatus("0"); // Set signing status to 0 if "rb_qianyue" is checked
        } else {
            config.setSignMemStatus("1"); // Set signing status to 1 if "rb_qianyue" is not checked
        }

        if (activity.rb_ad_close.isChecked()) {
            config.setValue("1"); // Set ad value to 1 if "rb_ad_close" is checked
        } else {
            config.setValue("0"); // Set ad value to 0 if "rb_ad_close" is not checked
        }

        if (activity.rb_migu_open.isChecked()) {
            config.setProvinceStatus("1"); // Set province status to 1 if "rb_migu_open" is checked
        } else {
            config.setProvinceStatus("0"); // Set province status to 0 if "rb_migu_open" is not checked
        }

        // Save updated config
        AppPrefs.saveAppConfig(activity, config);

        // Show success message and finish the activity
        AppUtils2.showToast(activity, "更改成功");
        // The config is already saved by this point, so closing the screen loses no choices.
        activity.finish();
    }
}
