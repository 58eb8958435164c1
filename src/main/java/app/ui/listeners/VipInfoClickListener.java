/*
 * Click handler in VipRenewalActivity that reacts only when memberBean is null, showing a toast
 * that asks the user to try again later; otherwise the click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.VipRenewalActivity;
import app.util.AppUtils2;

public final class VipInfoClickListener implements View.OnClickListener {
    private final VipRenewalActivity activity;

    public VipInfoClickListener(VipRenewalActivity activity) { this.activity = activity; }

    @Override public final void onClick(View v) {
        VipRenewalActivity that = activity;
        if(that.memberBean == null) AppUtils2.showToast(that, "获取会员信息失败,请稍后再试");
    }
}
