/*
 * Stand-in for the maker's tracking/account library (com.svkj.lib_trackz): the answer of a WeChat
 * code login. The app reads nothing from it; the signed-in user comes from TrackManager.getInfo.
 */
package com.svkj.lib_trackz.bean;

public class WxLoginBean {
}
