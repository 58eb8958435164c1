/*
 * Serializable holder carrying a list of MediaDetailsInfo entries.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoHistoryData implements Serializable {


    /**
     * Null until assigned, since nothing here initializes it.
     */
    public ArrayList<MediaDetailsInfo> list;
}
