/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the ad ids of the app
 * (TrackManager.getAdBean()).
 */
package com.svkj.lib_trackz.bean;

public class AdBean {
    public String appId;
    public String splashId;
    public String interstitialId;
    public String nativeId;
    public String rewardId;
}
