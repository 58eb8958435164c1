/*
 * Receives WeChat's answers through the SDK and turns them into EventBus events for the waiting
 * screens. onCreate hands the launch intent to the SDK with this activity as the handler, and
 * onResp picks an event by the answer's type. The pay entry subclass shares this logic, so both
 * entries post the same events.
 */
package com.qg.music.wanneng.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.qg.music.wanneng.bean.EB_PayResult;
import com.qg.music.wanneng.bean.EB_WxLoginCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import ad.sdk.AdSdk;

/*
 * 微信回调页面：微信带着结果启动它。授权成功时把 code 交给登录页面（EB_WxLoginCode）；
 * 支付结果码（0 为成功）交给支付页面（EB_PayResult），微信支付的结果由子类 WXPayEntryActivity 接收
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdk.getWxApi(this).handleIntent(getIntent(), this);
        // Finished at once, so no blank screen stays on top of the one waiting for the event.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful login posts a code; a cancelled or failed login posts nothing at all.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EB_WxLoginCode code = new EB_WxLoginCode();
            code.code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(code);
        } else if (resp instanceof PayResp) {
            EB_PayResult payResult = new EB_PayResult();
            // Every pay result is posted, failures included; the receiver tells them apart by the
            // code.
            payResult.code = resp.errCode;
            EventBus.getDefault().post(payResult);
        }
    }
}
