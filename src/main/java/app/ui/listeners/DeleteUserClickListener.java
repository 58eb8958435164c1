package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.AboutUsActivity;
import com.qg.music.wanneng.net.ServerApi;

/**
 * Listener for the "delete account" button in [AboutUsActivity].
 *
 * This listener triggers a server API call to delete the user's account when the button is clicked.
 *
 * @param activity Reference to the [AboutUsActivity] that hosts the button.
 */
public final class DeleteUserClickListener implements View.OnClickListener {

    public final AboutUsActivity activity;

    // Constructor to initialize the listener with the associated activity
    public DeleteUserClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    /**
     * There is no confirmation step here, so every click sends its own delete request. The reply
     * goes to a DeleteUserResponseListener bound to this same activity.
     */
    @Override
    public final void onClick(View v) {
        // Trigger API call to delete user account
        ServerApi.deleteUser(new DeleteUserResponseListener(activity));
    }
}
