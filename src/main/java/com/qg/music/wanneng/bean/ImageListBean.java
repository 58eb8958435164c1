/*
 * One page of media items plus a lastPage flag. getPhotoList hands back the stored list itself,
 * which may be null.
 */
package com.qg.music.wanneng.bean;

import java.util.ArrayList;

public class ImageListBean {

    private ArrayList<MediaDetailsInfo> photoList;
    private boolean lastPage;

    public ArrayList<MediaDetailsInfo> getPhotoList() {
        return photoList;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
