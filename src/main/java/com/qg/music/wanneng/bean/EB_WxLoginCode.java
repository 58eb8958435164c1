/*
 * Holds the WeChat authorization code string, which is null until assigned.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 微信授权 code
 */
public class EB_WxLoginCode {

    public String code;
}
