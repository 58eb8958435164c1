/*
 * Flips the settings screen's push switch on each click and saves the new state as the boolean
 * pushStatus in the JUZHEN_WALLPAPER_NEW_DATA preferences, opened in private mode (0).
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.qg.music.wanneng.activity.SettingActivity;

public final class SettingSwitchClickListener
        implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingSwitchClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view's selected flag is flipped first and then read back, so the saved value always
        // matches what the switch shows.
        activity.img_switch.setSelected(!activity.img_switch.isSelected());
        Boolean isOpen = activity.img_switch.isSelected();
        SharedPreferences.Editor edit = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
        if (isOpen) {
            edit.putBoolean("pushStatus", true);
        } else {
            edit.putBoolean("pushStatus", false);
        }
        // commit writes synchronously, so the value is stored before onClick returns.
        edit.commit();
    }
}
