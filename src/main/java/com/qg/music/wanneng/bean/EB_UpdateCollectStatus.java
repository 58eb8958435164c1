/*
 * Records one collect-state change: the item type, its id and whether it is now collected, all set
 * in the constructor.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 收藏状态改变
 */
public class EB_UpdateCollectStatus {

    public int type;
    public String id;
    public boolean isCollect;

    public EB_UpdateCollectStatus(int type, String id, boolean isCollect) {
        this.type = type;
        this.id = id;
        this.isCollect = isCollect;
    }
}
