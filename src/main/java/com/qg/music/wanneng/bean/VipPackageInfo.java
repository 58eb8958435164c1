/*
 * VIP package description whose rights value and prices arrive as strings and become numbers only
 * when read. Empty or null strings read as 0.
 */
package com.qg.music.wanneng.bean;

import android.text.TextUtils;

import app.util.AppUtils2;

public class VipPackageInfo {

    private int id;
    private String memDesc;
    private String memRight;
    private String originalPrice;
    private String todayPrice;
    private int type;
    private String copyDescription;
    private String firstSignPay;

    public String getCopyDescription() {
        return copyDescription;
    }

    public String getFirstSignPay() {
        return firstSignPay;
    }

    public int getId() {
        return id;
    }

    public String getMemDesc() {
        return memDesc;
    }

    /**
     * Parsed as is, with no scaling, unlike the two prices; text that is not a number throws
     * NumberFormatException.
     */
    public double getMemRight() {
        if (!TextUtils.isEmpty(memRight)) {
            return Double.parseDouble(memRight);
        }
        return 0d;
    }

    /**
     * Treats the stored string as hundredths: "1990" is parsed to 1990.0 and passed with 100 to
     * AppUtils2.divide. A null or empty value skips parsing and gives 0.
     */
    public double getOriginalPrice() {
        if (!TextUtils.isEmpty(originalPrice)) {
            return AppUtils2.divide(Double.parseDouble(originalPrice), 100d);
        }
        return 0d;
    }

    /**
     * Same conversion as getOriginalPrice, applied to todayPrice.
     */
    public double getTodayPrice() {
        if (!TextUtils.isEmpty(todayPrice)) {
            return AppUtils2.divide(Double.parseDouble(todayPrice), 100d);
        }
        return 0d;
    }

    public int getType() {
        return type;
    }

    public void setCopyDescription(String copyDescription) {
        this.copyDescription = copyDescription;
    }

    public void setFirstSignPay(String firstSignPay) {
        this.firstSignPay = firstSignPay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemDesc(String memDesc) {
        this.memDesc = memDesc;
    }

    public void setMemRight(String memRight) {
        this.memRight = memRight;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTodayPrice(String todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setType(int type) {
        this.type = type;
    }
}
