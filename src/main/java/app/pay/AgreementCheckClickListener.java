/*
 * Flips the agreement check view's selected state on each click; the renewal pay click listener
 * reads that state before it starts a purchase.
 */
package app.pay;

import android.view.View;

import com.hhjz.adlib.vip.VipRenewalActivity;

public final class AgreementCheckClickListener implements View.OnClickListener {
    public final VipRenewalActivity activity;

    public AgreementCheckClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.agreementCheckView.setSelected(!activity.agreementCheckView.isSelected());
    }
}
