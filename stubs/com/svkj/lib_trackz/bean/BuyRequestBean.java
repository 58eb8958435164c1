/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): a purchase request for
 * TrackManager.buy, made with BuyBuilder (the app fills it in app.common.base.util.BuilderUtils).
 */
package com.svkj.lib_trackz.bean;

public class BuyRequestBean {
    public String userId;
    public String memberType;
    public String memberName;
    public String memberDays;
    public String todayPrice;
    public String firstSignPay;
    /** "2" Alipay, "0" WeChat. */
    public String payType;
    public String cheapStatus;
    /** "1" to sign for auto-renewal. */
    public String autoRenew;

    public static class BuyBuilder {
        private final BuyRequestBean bean = new BuyRequestBean();

        public BuyBuilder setUserId(String userId) {
            bean.userId = userId;
            return this;
        }

        public BuyBuilder setMemberType(String memberType) {
            bean.memberType = memberType;
            return this;
        }

        public BuyBuilder setMemberName(String memberName) {
            bean.memberName = memberName;
            return this;
        }

        public BuyBuilder setMemberDays(String memberDays) {
            bean.memberDays = memberDays;
            return this;
        }

        public BuyBuilder setTodayPrice(String todayPrice) {
            bean.todayPrice = todayPrice;
            return this;
        }

        public BuyBuilder setFirstSignPay(String firstSignPay) {
            bean.firstSignPay = firstSignPay;
            return this;
        }

        public BuyBuilder setPayType(String payType) {
            bean.payType = payType;
            return this;
        }

        public BuyBuilder setCheapStatus(String cheapStatus) {
            bean.cheapStatus = cheapStatus;
            return this;
        }

        public BuyBuilder setAutoRenew(String autoRenew) {
            bean.autoRenew = autoRenew;
            return this;
        }

        public BuyRequestBean build() {
            return bean;
        }
    }
}
