/*
 * Opens the auto-renewal rules page from the renewal screen in the ad web view screen, reading the
 * URL from the app instance when clicked.
 */
package app.pay;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.vip.AdWebViewActivity;
import com.hhjz.adlib.vip.VipRenewalActivity;

import app.util.AppUtils2;

public final class RenewalRuleClickListener implements View.OnClickListener {

    public final VipRenewalActivity activity;

    public RenewalRuleClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = BaseAdApp.instance.getRenewalRuleUrl();
        // A null or empty URL shows a toast asking for the renewal rule link to be added, and
        // nothing opens.
        if (TextUtils.isEmpty(url)) {
            AppUtils2.showToast(activity,"请添加续费规则链接");
            return;
        }
        AdWebViewActivity.start(activity, url);
    }
}
