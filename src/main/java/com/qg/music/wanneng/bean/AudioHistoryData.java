/*
 * Serializable wrapper for a list of MusicBean items; the list is public and null until assigned.
 */
package com.qg.music.wanneng.bean;

import java.io.Serializable;
import java.util.List;

public class AudioHistoryData implements Serializable {


    public List<MusicBean> list;
}
