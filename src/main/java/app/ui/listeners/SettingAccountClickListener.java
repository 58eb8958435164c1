package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AccountActivity;
import com.qg.music.wanneng.activity.SettingActivity;

/**
 * Listener for the "Account" button in [SettingActivity].
 *
 * This listener starts the [AccountActivity] when the button is clicked.
 *
 * @param activity Reference to the [SettingActivity] hosting the button.
 */
public final class SettingAccountClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    // Constructor to initialize the listener with the activity context
    public SettingAccountClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Start the AccountActivity when the button is clicked
        activity.startTargetActivity(null, AccountActivity.class);
    }
}
