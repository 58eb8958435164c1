package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SettingActivity;
import com.qg.music.wanneng.activity.SuggestionActivity;

/**
 * Listener for the "Suggestion" button in [SettingActivity].
 *
 * This listener starts the [SuggestionActivity] when the button is clicked.
 *
 * @param activity Reference to the [SettingActivity] hosting the button.
 */
public final class SettingSuggestionClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    // Constructor to initialize the listener with the activity context
    public SettingSuggestionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens SuggestionActivity on each click. This listener does not finish the settings screen
     * itself, and repeated clicks start the activity again.
     */
    @Override
    public final void onClick(View v) {
        // Start the SuggestionActivity when the button is clicked
        activity.startTargetActivity(null, SuggestionActivity.class);
    }
}
