/*
 * One page of MusicBean items plus a lastPage flag; both come back exactly as stored, possibly
 * null or false.
 */
package com.qg.music.wanneng.bean;

import java.util.ArrayList;

public class MusicListBean {

    private ArrayList<MusicBean> list;
    private boolean lastPage;

    public ArrayList<MusicBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
