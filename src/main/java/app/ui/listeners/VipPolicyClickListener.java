/*
 * Opens WebViewActivity with page code 3 from VipRenewalActivity, passing the activity itself as
 * context; VipWebClickListener does the same with code 2.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VipRenewalActivity;
import com.qg.music.wanneng.activity.WebViewActivity;

public final class VipPolicyClickListener implements View.OnClickListener {
    private final VipRenewalActivity activity;

    public VipPolicyClickListener(VipRenewalActivity activity) { this.activity = activity; }

    @Override public final void onClick(View v) {
        VipRenewalActivity that = activity;
        WebViewActivity.start(that, 3);
    }
}
