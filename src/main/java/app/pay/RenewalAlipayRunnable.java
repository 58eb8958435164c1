/*
 * Renewal-screen counterpart of the Alipay runnable: pays the order string through Alipay and
 * posts the result map to the renewal screen's pay handler, keyed by its current pay type.
 */
package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.hhjz.adlib.vip.VipRenewalActivity;
import com.svkj.lib_trackz.bean.BuyResultBean;

import java.util.Map;

public final class RenewalAlipayRunnable implements Runnable {
    public final VipRenewalActivity activity;
    public final BuyResultBean buyResult;

    public RenewalAlipayRunnable(VipRenewalActivity activity, BuyResultBean buyResult2) {
        this.activity = activity;
        this.buyResult = buyResult2;
    }

    @Override
    public final void run() {
        // This call returns only after the Alipay flow ends, so the runnable has to run off the
        // main thread.
        Map<String, String> result = new PayTask(this.activity).payV2(this.buyResult.orderString, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = this.activity.payType;
        msg.obj = result;
        this.activity.payHandler.sendMessage(msg);
    }
}
