/*
 * Makes a click act like the system back key on the ad web view screen, so the activity decides
 * whether to go back or close.
 */
package app.pay;

import android.view.View;

import com.hhjz.adlib.vip.AdWebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AdWebViewActivity activity;

    public BackClickListener(AdWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
