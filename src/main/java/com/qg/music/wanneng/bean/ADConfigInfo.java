/*
 * Holds the ad slot ids for one app. Every id can be set, but only the splash and interstitial ids
 * can be read back here.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 广告位 id
 */
public class ADConfigInfo {

    private String appId;
    // 开屏
    private String screenId;
    // 插屏
    private String insertId;
    // 信息流
    private String infoStreamId;
    // 激励视频
    private String encourageId;

    /**
     * Returns null until setInsertId has been called.
     */
    public String getInsertId() {
        return insertId;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setEncourageId(String encourageId) {
        this.encourageId = encourageId;
    }

    public void setInfoStreamId(String infoStreamId) {
        this.infoStreamId = infoStreamId;
    }

    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }
}
