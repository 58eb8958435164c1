/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the order that
 * TrackManager.buy answers with: orderString for Alipay, the other fields for a WeChat PayReq.
 */
package com.svkj.lib_trackz.bean;

public class BuyResultBean {
    public String orderString;
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timestamp;
    public String packageStr;
    public String sign;
}
