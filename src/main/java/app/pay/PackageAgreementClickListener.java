/*
 * Opens the membership service agreement from the package screen in a web view, reading the URL
 * from the app instance on each click.
 */
package app.pay;

import android.text.TextUtils;
import android.view.View;

import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.vip.VipPackageActivity;
import com.hhjz.pdlib.WebViewActivity;

import app.util.AppUtils2;

public final class PackageAgreementClickListener implements View.OnClickListener {

    public final VipPackageActivity activity;

    public PackageAgreementClickListener(VipPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty URL shows a toast saying the agreement link was not set up, and nothing
        // opens.
        if (TextUtils.isEmpty(BaseAdApp.instance.getMemberAgreementUrl())) {
            AppUtils2.showToast(activity,"未初始化《会员服务协议》连接");
            return;
        }
        WebViewActivity.start(activity, BaseAdApp.instance.getMemberAgreementUrl());
    }
}
