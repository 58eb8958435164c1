/*
 * Runs an Alipay payment for a created order and hands the raw result map to the pay screen's
 * handler. It must run off the main thread, because payV2 returns only after the payment flow
 * ends.
 */
package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hhjz.adlib.vip.VipPayActivity;
import com.svkj.lib_trackz.bean.BuyResultBean;

import java.util.Map;

public final class AlipayRunnable implements Runnable {
    public final VipPayActivity activity;
    public final BuyResultBean buyResult;

    public AlipayRunnable(VipPayActivity activity, BuyResultBean buyResult) {
        this.activity = activity;
        this.buyResult = buyResult;
    }

    @Override
    public final void run() {
        final PayTask alipay = new PayTask(activity);
        final Map<String, String> result = alipay.payV2(buyResult.orderString, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        // The message code is the activity's current pay type, so the handler can tell which
        // channel produced the result.
        msg.what = activity.payType;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
