/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): a member plan
 * (TrackManager.getMemberDetail). Prices are in cents; memberType "5" is the auto-renew plan,
 * "4" the recommended one.
 */
package com.svkj.lib_trackz.bean;

public class MemberBean {
    public String memberType;
    public String memberName;
    public int memberDays;
    public double todayPrice;
    public double originalPrice;
    /** Text under the price; "_" stands for a line break. */
    public String bottomCopy;
}
