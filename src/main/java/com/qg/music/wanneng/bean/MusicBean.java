/*
 * Serializable record for one song or ringtone: its title, description, cover, audio URL, signer
 * and play data. Duration and listenCount are kept as strings. muImg and listenCount have getters
 * only; the other fields can also be set.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;

/**
 * @Description: 歌曲（铃声）
 */
public class MusicBean implements Serializable {

    private String id;
    private String muTitle;
    private String muDesc;
    private String muImg;
    private String audioUrl;
    private String signer;
    // 时长（秒）
    private String duration;
    private String listenCount;
    // 是否已收藏
    private boolean like;

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Returns the raw seconds text; a caller showing "185" as 3:05 must parse it and split out 3
     * minutes and 5 seconds.
     */
    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getListenCount() {
        return listenCount;
    }

    public String getMuDesc() {
        return muDesc;
    }

    public String getMuImg() {
        return muImg;
    }

    public String getMuTitle() {
        return muTitle;
    }

    public String getSigner() {
        return signer;
    }

    public boolean isLike() {
        return like;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Changes only this object's collect flag.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public void setMuDesc(String muDesc) {
        this.muDesc = muDesc;
    }

    public void setMuTitle(String muTitle) {
        this.muTitle = muTitle;
    }

    public void setSigner(String signer) {
        this.signer = signer;
    }
}
