/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): one switch of the app's
 * remote config (an ad slot key such as "cp1" with "n" for off, or a config key such as "value").
 */
package com.svkj.lib_trackz.bean;

public class SwitchBean {
    public String fieldKey;
    public String fieldValue;
}
