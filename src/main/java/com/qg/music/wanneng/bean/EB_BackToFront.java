/*
 * Holds the launcherType integer, set once when the object is built.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 从后台回到前台
 */
public class EB_BackToFront {

    public int launcherType;

    public EB_BackToFront(int launcherType) {
        this.launcherType = launcherType;
    }
}
