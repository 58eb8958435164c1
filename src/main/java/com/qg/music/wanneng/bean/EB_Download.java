/*
 * Holds one flag, set at construction, telling whether a download succeeded.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 下载完成
 */
public class EB_Download {

    public boolean isSuccess;

    public EB_Download(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
