/*
 * Records one wallpaper collect-state change as type, id and whether it is now collected.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 壁纸收藏状态改变
 */
public class EB_WallpaperStatus {

    public int type;
    public String id;
    public boolean isCollect;

    public EB_WallpaperStatus(int type, String id, boolean isCollect) {
        this.type = type;
        this.id = id;
        this.isCollect = isCollect;
    }
}
