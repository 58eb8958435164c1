/*
 * Starts an automatic-renewal purchase from the renewal screen. A click first checks that member
 * details are loaded and, when the screen requires it, that the agreement box is ticked. It then
 * builds a buy request from the member package and asks the tracking library to create the order.
 * The Alipay callback or the WeChat callback receives the result, depending on the screen's
 * payment choice.
 */
package app.pay;

import android.view.View;

import com.hhjz.adlib.vip.VipRenewalActivity;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.BuyRequestBean;

import ad.sdk.AdSdk;
import app.common.base.util.BuilderUtils;
import app.ads2.core.AdUtils;
import app.util.AppUtils2;

public final class RenewalPayClickListener implements View.OnClickListener {
    public final VipRenewalActivity activity;

    public RenewalPayClickListener(VipRenewalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The request is built from the member details, so without them the click stops here with
        // a toast.
        if (activity.memberBean == null) {
            AppUtils2.showToast(activity,"获取会员信息失败,请稍后再试");
            return;
        }
        //是否需要勾选协议
        if (activity.needAgreementCheck() && activity.agreementCheckView != null && !activity.agreementCheckView.isSelected()) {
            AppUtils2.showToast(activity,"请先勾选我已阅读并同意《会员服务协议》与《自动续费规则》");
            return;
        }
        // The Alipay request uses pay-type code 2 and the WeChat request uses code 0; every other
        // argument is the same.
        if (activity.isAlipay()) {
            BuyRequestBean.BuyBuilder builder = BuilderUtils.buyBuilder("0");
            AdSdk.getInstance();
            // The price is cast to long before it is formatted, so any fraction is dropped: 19.9
            // becomes 19. The signed flag is 1 when AdUtils reports a signed state and 0
            // otherwise.
            BuyRequestBean request = BuilderUtils.buildRequest(
                    BuilderUtils.applyMember(
                            builder.setFirstSignPay(AdUtils.getConfig(activity).firstSignPay)
                                    .setMemberDays(String.valueOf(activity.memberBean.memberDays)),
                            activity.memberBean.memberName, "2", "0")
                            .setTodayPrice(String.valueOf((long) activity.memberBean.todayPrice)),
                    AdUtils.isSigned(activity) ? "1" : "0", "5");
            TrackManager.getInstance().buy(request, new RenewalOrderCallback(activity));
            return;
        }
        // A WeChat order is created only when the WeChat app is installed.
        if (!AdSdk.getWxApi(activity).isWXAppInstalled()) {
            AppUtils2.showToast(activity,"未安装支付宝");
            return;
        }
        BuyRequestBean.BuyBuilder builder = BuilderUtils.buyBuilder("0");
        AdSdk.getInstance();
        BuyRequestBean request = BuilderUtils.buildRequest(
                BuilderUtils.applyMember(
                        builder.setFirstSignPay(AdUtils.getConfig(activity).firstSignPay)
                                .setMemberDays(String.valueOf(activity.memberBean.memberDays)),
                        activity.memberBean.memberName, "0", "0")
                        .setTodayPrice(String.valueOf((long) activity.memberBean.todayPrice)),
                AdUtils.isSigned(activity) ? "1" : "0", "5");
        TrackManager.getInstance().buy(request, new RenewalWxCallback(activity));
    }

}
