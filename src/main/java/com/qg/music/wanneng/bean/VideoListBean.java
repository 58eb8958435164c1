/*
 * One page of MediaDetailsInfo items plus a lastPage flag, both returned exactly as stored.
 */
package com.qg.music.wanneng.bean;

import java.util.ArrayList;

public class VideoListBean {

    private ArrayList<MediaDetailsInfo> list;
    private boolean lastPage;

    public ArrayList<MediaDetailsInfo> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
