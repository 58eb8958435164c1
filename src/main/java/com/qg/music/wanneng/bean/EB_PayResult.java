/*
 * Holds the payment result code; it starts at 0, so an unset instance reads as success.
 */
package com.qg.music.wanneng.bean;

/**
 * @Description: 支付结果，0 为成功
 */
public class EB_PayResult {

    public int code;
}
