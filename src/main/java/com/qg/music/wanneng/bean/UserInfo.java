/*
 * Serializable account record whose string status codes are turned into login and membership
 * checks. Membership starts from getMemberStatus, which also needs memberEnd to lie in the future.
 * The VIP checks combine that with firstInterest, signStatus and specialMember. Several of them
 * read the signMemStatus setting from AppPrefs, through MyApplication, to decide whether signing
 * counts. Many checks call equals on the field itself, so those fields must be set before the
 * checks run.
 */
package com.qg.music.wanneng.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.qg.music.wanneng.MyApplication;

import java.io.Serializable;

import app.util.AppPrefs;

public class UserInfo implements Serializable {

    private String guestStatus;
    private String iconPath;
    private long memberEnd;
    private long memberStart;
    private String memberStatus;
    private String nikeName;
    private String userId;
    private String uuid;
    private boolean isVisitor = false;

    private String alipayDrawout;
    private String firstInterest;

    private String specialMember;
    private String signStatus;
    private String collectCount;

    /**
     * Names the JSON key for Gson explicitly; it matches the field name.
     */
    @SerializedName("phoneNo")
    private String phoneNo;

    /**
     * Null or empty gives 0. Any other text goes to Integer.parseInt, so "12" gives 12, and text
     * that is not a whole number throws NumberFormatException.
     */
    public int getAlipayDrawout() {
        return TextUtils.isEmpty(alipayDrawout)?0: Integer.parseInt(alipayDrawout);
    }

    public int getCollectCount() {
        return TextUtils.isEmpty(collectCount)?0:Integer.parseInt(collectCount);
    }


    public String getFirstInterest() {
        return firstInterest;
    }


    public String getGuestStatus() {
        return guestStatus;
    }

    public String getIconPath() {
        return iconPath;
    }

    public long getMemberEnd() {
        return memberEnd;
    }

    public long getMemberStart() {
        return memberStart;
    }

    /**
     * Reports "1" only while the stored status is "1" and memberEnd, compared as epoch
     * milliseconds, is later than now. For example, status "1" with memberEnd 0 gives "0", so an
     * expired membership reads as inactive.
     */
    public String getMemberStatus() {
        if ("1".equals(memberStatus) && memberEnd > System.currentTimeMillis()) {
            return "1";
        } else {
            return "0";
        }
    }

    public String getNikeName() {
        return nikeName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getSpecialMember() {
        return specialMember;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }


    /**
     * Returns false whenever isVisitor() is true. Otherwise it needs an active membership with
     * firstInterest and signStatus both "0", and a null in either field throws
     * NullPointerException.
     */
    public boolean isPackageVip(){
        if (isVisitor()) {
            return false;
        }
        return "1".equals(getMemberStatus()) &&  firstInterest.equals("0") && signStatus.equals("0");
    }

    /**
     * guestStatus must be non-null, since isEmpty is called on the field directly. This method
     * matches "3" and isWxLogin matches "1".
     */
    public boolean isPhoneLogin(){
        return !guestStatus.isEmpty() && getGuestStatus().equals("3");
    }
    public boolean isWxLogin(){
        return !guestStatus.isEmpty() && getGuestStatus().equals("1");
    }
    /**
     * Tolerates null, because the constant is the receiver of equals. Both "2" and "3" count, so a
     * "2" user is a phone user without passing isPhoneLogin.
     */
    public boolean isPhoneUser() {
        return "2".equals(getGuestStatus()) || "3".equals(getGuestStatus());
    }
    public boolean isVisitor() {
        return true;
    }

    /**
     * When signMemStatus is 1, an active membership is enough. For any other value signStatus must
     * also be "1"; for example, setting 0 with an active membership and signStatus "0" gives
     * false.
     */
    public boolean isRealVip() {

        int signType = AppPrefs.getAppConfig(MyApplication.getInstance()).getSignMemStatus();
        if (1 == signType){
            return "1".equals(getMemberStatus());
        }
        else {
            return "1".equals(signStatus)  && "1".equals(getMemberStatus());
        }
    }

    /**
     * In mode 1 this needs an active membership and isVisitor() false. In other modes only
     * signStatus is checked, and a null signStatus throws NullPointerException.
     */
    public boolean isReallyVip() {
        int signType = AppPrefs.getAppConfig(MyApplication.getInstance()).getSignMemStatus();
        if (signType == 1) {
            return "1".equals(getMemberStatus()) && !isVisitor();
        }
        return getSignStatus().equals("1");
    }

    /**
     * Counterpart of isRealVip when the mode is not 1: true for an active membership whose
     * signStatus is anything but "1", null included. Mode 1 gives false.
     */
    public boolean isUnSignVip() {
        int signType = AppPrefs.getAppConfig(MyApplication.getInstance()).getSignMemStatus();
        if (1 == signType){
            return false;
        } else {
            return !"1".equals(signStatus) && "1".equals(getMemberStatus());
        }
    }


    /**
     * specialMember must be non-null; only "1" counts.
     */
    public boolean isSpecialMember() {
        return specialMember.equals("1");
    }

    /**
     * Needs an active membership plus firstInterest "1" or "2"; firstInterest must be non-null.
     */
    public boolean isRenewalVip() {
        return "1".equals(getMemberStatus()) && (firstInterest.equals("1") || firstInterest.equals("2"));
    }

    public void setAlipayDrawout(String alipayDrawout) {
        this.alipayDrawout = alipayDrawout;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setFirstInterest(String firstInterest) {
        this.firstInterest = firstInterest;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setMemberEnd(long memberEnd) {
        this.memberEnd = memberEnd;
    }

    public void setMemberStart(long memberStart) {
        this.memberStart = memberStart;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSpecialMember(String specialMember) {
        this.specialMember = specialMember;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    /**
     * Once the membership is active, the result depends on firstInterest. "0" with signStatus "0"
     * is a member, and "1" or "2" with signStatus "1" is a member. "1" or "2" without signing goes
     * to the link check and then to !isSpecialMember(). Every other case gives false.
     * firstInterest and signStatus must be non-null here.
     */
    public boolean isVip() {
        if ("1".equals(getMemberStatus())) {
            if (firstInterest.equals("0") && signStatus.equals("0")) {
                return true;
            } else {
                if (firstInterest.equals("1") || firstInterest.equals("2")) {
                    if (signStatus.equals("1")) {
                        return true;
                    } else {
                        // 未安装支付宝（无法处理 alipays 链接）时视为会员
                        Context context = MyApplication.getInstance();
                        Uri uri = Uri.parse("alipays://platformapi/startApp");
                        // resolveActivity gives null when no installed activity accepts a VIEW
                        // intent for this URI.
                        if (new Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.getPackageManager()) == null) {
                            return true;
                        }
                        return !isSpecialMember();
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "guestStatus='" + guestStatus + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", memberEnd=" + memberEnd +
                ", memberStart=" + memberStart +
                ", memberStatus='" + memberStatus + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", userId='" + userId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isVisitor=" + isVisitor +
                ", alipayDrawout='" + alipayDrawout + '\'' +
                ", firstInterest='" + firstInterest + '\'' +
                ", specialMember='" + specialMember + '\'' +
                ", signStatus='" + signStatus + '\'' +
                ", collectCount='" + collectCount + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                '}';
    }


}
