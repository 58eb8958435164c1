/*
 * Stand-in for the Tencent ad SDK's (GDT) GlobalSetting: process-wide ad settings.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int personalizedState;

    /** 0 allows personalised ads, 1 turns them off. */
    public static void setPersonalizedState(int state) {
        // Only stored here and never read, whereas the SDK applies it to the ad requests that
        // follow.
        personalizedState = state;
    }
}
