package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.SettingActivity;
import com.qg.music.wanneng.activity.TeenagerActivity;

/**
 * This is a listener class that handles click events for the "Teenager" setting button.
 * When the button is clicked, it navigates to the [TeenagerActivity].
 */
public final class SettingTeenagerClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingTeenagerClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens TeenagerActivity on each click. This listener does not finish the settings screen
     * itself.
     */
    @Override
    public final void onClick(View view) {
        activity.startTargetActivity(null, TeenagerActivity.class);
    }
}
