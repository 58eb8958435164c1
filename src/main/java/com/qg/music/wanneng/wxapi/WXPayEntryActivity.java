package com.qg.music.wanneng.wxapi;

/*
 * 微信支付回调页面：微信带着支付结果启动它，结果由 WXEntryActivity 交给支付页面（EB_PayResult）
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
