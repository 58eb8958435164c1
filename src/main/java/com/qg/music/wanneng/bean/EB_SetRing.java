/*
 * Holds an item id and audio URL with the operation type to apply to them.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 设置铃声、来电秀等操作
 */
public class EB_SetRing {

    public String id;
    public String audioUrl;
    // 操作类型，7 设置铃声
    public int type;

    public EB_SetRing(String id, String audioUrl) {
        // The two-argument form fixes type at 7, the set-ringtone case.
        this(id, audioUrl, 7);
    }

    public EB_SetRing(String id, String audioUrl, int type) {
        this.id = id;
        this.audioUrl = audioUrl;
        this.type = type;
    }
}
