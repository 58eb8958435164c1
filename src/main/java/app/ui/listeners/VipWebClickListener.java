/*
 * Opens WebViewActivity with page code 2 from VipRenewalActivity, passing the activity itself as
 * context; VipPolicyClickListener is the counterpart with code 3.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VipRenewalActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public final class VipWebClickListener implements View.OnClickListener {
    private final VipRenewalActivity activity;

    public VipWebClickListener(VipRenewalActivity activity) { this.activity = activity; }

    @Override public final void onClick(View v) {
        VipRenewalActivity that = activity;
        WebViewActivity.start(that, 2);
    }
}
