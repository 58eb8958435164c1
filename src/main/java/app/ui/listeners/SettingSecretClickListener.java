package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SecretSettingActivity;
import com.qg.music.wanneng.activity.SettingActivity;

/**
 * Listener for the "Secret Settings" button in [SettingActivity].
 *
 * This listener starts the [SecretSettingActivity] when the button is clicked.
 *
 * @param activity Reference to the [SettingActivity] hosting the button.
 */
public final class SettingSecretClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    // Constructor to initialize the listener with the activity context
    public SettingSecretClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens SecretSettingActivity on each click. This listener does not finish the settings screen
     * itself, and every click starts the activity again.
     */
    @Override
    public final void onClick(View v) {
        // Start the SecretSettingActivity when the button is clicked
        activity.startTargetActivity(null, SecretSettingActivity.class);
    }
}
