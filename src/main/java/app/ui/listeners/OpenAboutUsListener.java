/*
 * Click listener on the settings screen that opens the about-us activity through the activity's
 * startTargetActivity, passing null as the first argument.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.activity.SettingActivity;

public final class OpenAboutUsListener implements View.OnClickListener {
    public final SettingActivity activity;

    public OpenAboutUsListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startTargetActivity(null, AboutUsActivity.class);
    }
}
