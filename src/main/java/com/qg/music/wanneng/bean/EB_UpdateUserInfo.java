/*
 * Holds one flag, set at construction, saying whether user info should be refreshed.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 刷新用户信息
 */
public class EB_UpdateUserInfo {

    public boolean isUpdate;

    public EB_UpdateUserInfo(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
