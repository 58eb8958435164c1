/*
 * Serializable record for one wallpaper entry (a video or an image), or for an ad slot in a list
 * when layoutType is not 0. Values are strings apart from layoutType and like. After filling, only
 * imgUrl, like, title and type can change, and type has no getter.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

/**
 * @Description: 壁纸（视频、图片）详情
 */
public class MediaDetailsInfo implements Serializable {

    private String id;
    // "0" 视频，"1" 图片
    private String type;
    // 0 为内容，其他为广告位
    private int layoutType;
    private String title;
    private String remark;
    private String authorName;
    private String ahthorAvatar;
    /**
     * Kept as text, so any counting needs parsing first.
     */
    private String likeCount;
    private String imgUrl;
    private String movUrl;
    private String visitUrl;
    private String mAdId;
    // 是否已收藏
    private boolean like;

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    /**
     * The getter follows the mAdId field name, so callers use getmAdId.
     */
    public String getmAdId() {
        return mAdId;
    }

    public boolean isLike() {
        return like;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Changes only this object's flag; other objects for the same item keep their old value.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
