/*
 * Builds a BuyRequestBean in three steps that pass one BuyBuilder along, so the calls must run in
 * order and only buildRequest produces the bean.
 */
package app.common.base.util;

import com.svkj.lib_trackz.bean.BuyRequestBean;

/**
 * Fills the account library's purchase request: buyBuilder starts it, applyMember adds the plan
 * name and the pay channel, buildRequest adds the auto-renew flag and the plan type.
 */
public class BuilderUtils {

    public static BuyRequestBean.BuyBuilder buyBuilder(String userId) {
        return new BuyRequestBean.BuyBuilder().setUserId(userId);
    }

    /**
     * @param payType "2" Alipay, "0" WeChat
     */
    public static BuyRequestBean.BuyBuilder applyMember(BuyRequestBean.BuyBuilder builder, String memberName, String payType, String cheapStatus) {
        // Each setter returns the builder, which is handed back for buildRequest.
        return builder.setMemberName(memberName).setPayType(payType).setCheapStatus(cheapStatus);
    }

    /**
     * @param autoRenew "1" to sign for auto-renewal, else "0"
     */
    public static BuyRequestBean buildRequest(BuyRequestBean.BuyBuilder builder, String autoRenew, String memberType) {
        return builder.setAutoRenew(autoRenew).setMemberType(memberType).build();
    }
}
