package app.ui.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.activity.TeenagerActivity;

import app.util.AppPrefs;

/**
 * Listener for the "Teenager Mode" toggle switch in [TeenagerActivity].
 *
 * This listener toggles the teenager mode setting when the button is clicked.
 *
 * @param activity Reference to the [TeenagerActivity] hosting the toggle switch.
 */
public final class TeenagerToggleClickListener implements View.OnClickListener {

    public final TeenagerActivity activity;

    // Constructor to initialize the listener with the activity context
    public TeenagerToggleClickListener(TeenagerActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click flips the stored flag: the value written is always the negation of what
     * AppPrefs.isOpen currently returns.
     */
    @Override
    public final void onClick(View v) {
        // Toggle the teenager mode setting
        boolean enabled = !AppPrefs.isOpen(activity);

        // Store the new setting in shared preferences
        SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", 0).edit();
        editor.putBoolean("isOpen", enabled);
        // commit() writes synchronously, so updateSwitchText and any later read see the new value.
        editor.commit();

        // The registered listener, if any, belongs to the main activity
        AppPrefs.PrefsListener listener = AppPrefs.listener;
        if (listener != null) {
            MainActivity.MainActivityStateListener stateListener = (MainActivity.MainActivityStateListener) listener;
        }

        // Update switch state and finish the activity
        activity.updateSwitchText();
        // The screen closes after every toggle, whichever way the flag went.
        activity.finish();
    }
}
