/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the app store channel
 * handed to TrackManager.init.
 */
package com.svkj.lib_trackz;

public enum AdChannel {
    HONOR, HUAWEI, OPPO, VIVO, XIAOMI, YYB, OTHER
}
