/*
 * Switches sent by the server, kept as strings and parsed to int on each read, with null or empty
 * taken as 0. The two ad checks combine the global value switch with a per-ad "1" flag.
 */
package com.qg.music.wanneng.bean;

import android.text.TextUtils;

/**
 * @Description: 服务器下发的各项开关
 */
public class MyAppServerConfigInfo {

    // 1 关闭广告
    private String value;
    private String splashStatus;
    // "1" 展示开屏广告
    private String openScreenAd;
    // "1" 展示插屏广告
    private String insertScreenAd;
    private String infoStreamAd;
    private String videoAd;
    // 1 不签约也是会员
    private String signMemStatus;
    private String provinceStatus;
    // 0 展示支付宝支付
    private String showAliPay;
    // 每翻多少页展示一次插屏，不能为 0
    private int forceAdICount = 5;

    /**
     * With value "1" this is false even if insertScreenAd is "1". A null flag also gives false,
     * since equals is called on the literal.
     */
    public boolean canShowInnerAD() {
        return getValue() != 1 && "1".equals(insertScreenAd);
    }

    public boolean canShowScreenAD() {
        return getValue() != 1 && "1".equals(openScreenAd);
    }

    public int getForceAdICount() {
        return forceAdICount;
    }

    public int getProvinceStatus() {
        // Text such as "abc" makes Integer.parseInt throw NumberFormatException; the same holds
        // for the getters below.
        return TextUtils.isEmpty(provinceStatus) ? 0 : Integer.parseInt(provinceStatus);
    }

    public int getShowAliPay() {
        return TextUtils.isEmpty(showAliPay) ? 0 : Integer.parseInt(showAliPay);
    }

    public int getSignMemStatus() {
        return TextUtils.isEmpty(signMemStatus) ? 0 : Integer.parseInt(signMemStatus);
    }

    public int getSplashStatus() {
        return TextUtils.isEmpty(splashStatus) ? 0 : Integer.parseInt(splashStatus);
    }

    /**
     * A value of "2" or empty leaves both ad checks to their own flags.
     */
    public int getValue() {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    public void setInfoStreamAd(String infoStreamAd) {
        this.infoStreamAd = infoStreamAd;
    }

    public void setInsertScreenAd(String insertScreenAd) {
        this.insertScreenAd = insertScreenAd;
    }

    public void setOpenScreenAd(String openScreenAd) {
        this.openScreenAd = openScreenAd;
    }

    public void setProvinceStatus(String provinceStatus) {
        this.provinceStatus = provinceStatus;
    }

    public void setSignMemStatus(String signMemStatus) {
        this.signMemStatus = signMemStatus;
    }

    public void setSplashStatus(String splashStatus) {
        this.splashStatus = splashStatus;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }
}
