package com.qg.music.wanneng.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.qg.music.wanneng.bean.EB_PayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import ad.sdk.AdSdk;

/*
 * 微信支付回调页面：微信带着支付结果启动它，结果码（0 为成功）交给支付页面（EB_PayResult）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdk.getWxApi(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            EB_PayResult payResult = new EB_PayResult();
            payResult.code = resp.errCode;
            EventBus.getDefault().post(payResult);
        }
    }
}
