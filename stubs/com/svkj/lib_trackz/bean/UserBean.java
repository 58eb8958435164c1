/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the signed-in user
 * (TrackManager.getInfo). The app copies it by JSON field names into UserInfo and MemberInfo.
 */
package com.svkj.lib_trackz.bean;

public class UserBean {
    public String userId;
    public String nikeName;
    public String phoneNo;
    /** "0" guest, "1" WeChat, "2" account, "3" phone. */
    public String guestStatus;
    /** "1" member until memberEnd, else "0". */
    public String memberStatus;
    public long memberStart;
    public long memberEnd;
    public String firstInterest;
    /** "1" signed to auto-renew. */
    public String signStatus;
    public String specialMember;
}
