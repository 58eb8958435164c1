/*
 * Runs on the UI thread once order creation has answered, and starts payment through the channel
 * the package screen has selected. Pay type 0 sends a WeChat pay request built from the order's
 * signed fields. Pay type 1 runs the Alipay task on a new background thread. Any other pay type
 * does nothing.
 */
package app.pay;

import com.svkj.lib_trackz.bean.BuyResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import ad.sdk.AdSdk;
import app.util.AppUtils2;

public final class BuyResultHandler implements Runnable {
    public final BuyTrackCallback listener;
    public final BuyResultBean buyResult;

    public BuyResultHandler(BuyTrackCallback listener, BuyResultBean buyResult) {
        this.listener = listener;
        this.buyResult = buyResult;
    }

    @Override
    public final void run() {
        // A null order shows an order-creation failure toast, and no payment starts.
        if (buyResult == null) {
           AppUtils2.showToast(listener.activity,"生成订单失败");
           return;
        }
        int type = listener.activity.payType;//0微信
        if (type == 0) {
            PayReq req = new PayReq();
            req.appId = buyResult.appId;
            req.partnerId = buyResult.partnerId;
            req.prepayId = buyResult.prepayId;
            req.nonceStr = buyResult.nonceStr;
            req.timeStamp = buyResult.timestamp;
            // Field names differ between the order and the request, for example timestamp to
            // timeStamp and packageStr to packageValue, so each field is copied by hand.
            req.packageValue = buyResult.packageStr;
            req.sign = buyResult.sign;
            req.extData = "app data";
            AdSdk.getWxApi(listener.activity).sendReq(req);
            return;
        }
        if (type == 1) {//支付宝
            final Runnable payRunnable = new PayTaskRunnable(listener, buyResult);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
}
