/*
 * Passes a click on the renewal screen to its renew method, so all renewal logic stays in the
 * activity.
 */
package app.pay;

import android.view.View;

import com.hhjz.adlib.vip.VipRenewalActivity;

public final class RenewalClickListener implements View.OnClickListener {

    public final VipRenewalActivity activity;

    public RenewalClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.renew();
    }
}
