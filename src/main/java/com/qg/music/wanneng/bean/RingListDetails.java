/*
 * Serializable holder for the details of one ringtone list: its id, name, description, cover image
 * URL, owner user id, count and its MusicBean entries. All of these are read and written through
 * plain getters and setters.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 铃声列表详情
 */
public class RingListDetails implements Serializable {

    private String description;

    private String id;

    private List<MusicBean> musicBeanList;

    private String photoUrl;

    /**
     * Stored apart from the list, so it need not equal getMusicBeanList().size().
     */
    private long ringtoneCount;

    private String ringtoneName;

    private String userId;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    /**
     * When no list has been set, this creates and stores an empty ArrayList, so callers never get
     * null. Items they add to the returned list stay in this object. A later
     * setMusicBeanList(null) brings back the lazy creation on the next read.
     */
    public List<MusicBean> getMusicBeanList() {
        if (musicBeanList == null) {
            musicBeanList = new ArrayList<>();
        }
        return musicBeanList;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getRingtoneCount() {
        return ringtoneCount;
    }

    public String getRingtoneName() {
        return ringtoneName;
    }

    public String getUserId() {
        return userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusicBeanList(List<MusicBean> musicBeanList) {
        this.musicBeanList = musicBeanList;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRingtoneCount(long ringtoneCount) {
        this.ringtoneCount = ringtoneCount;
    }

    public void setRingtoneName(String ringtoneName) {
        this.ringtoneName = ringtoneName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
