/*
 * Opens the membership service agreement from the renewal screen in the ad web view screen, using
 * the URL from the app instance.
 */
package app.pay;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.vip.AdWebViewActivity;
import com.hhjz.adlib.vip.VipRenewalActivity;

import app.util.AppUtils2;

public final class RenewalAgreementClickListener implements View.OnClickListener {

    public final VipRenewalActivity activity;

    public RenewalAgreementClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = BaseAdApp.instance.getMemberAgreementUrl();
        // With no URL set, a toast asks for the agreement link to be added, and nothing opens.
        if (TextUtils.isEmpty(url)) {
            AppUtils2.showToast(activity,"请添加会员服务协议链接");
            return;
        }
        AdWebViewActivity.start(activity, url);
    }
}
