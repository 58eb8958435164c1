package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VipRenewalActivity;

/**
 * This is a listener class for handling clicks in the `VipRenewalActivity`.
 * When clicked, it calls the `exitActivity()` function in the `VipRenewalActivity`.
 */
public final class VipRenewalClickListener implements View.OnClickListener {

    public final VipRenewalActivity activity;

    // Constructor to hold a reference to the current activity
    public VipRenewalClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    /**
     * All exit handling lives in exitActivity. This listener keeps no state beyond the activity
     * reference.
     */
    @Override
    public final void onClick(View view) {
        // Call the `exitActivity` method to handle the activity exit
        activity.exitActivity();
    }
}
