/*
 * Runs the Alipay payment for the package screen. The buy result handler starts it on a new
 * thread, and it passes the raw result map to the screen's pay handler.
 */
package app.pay;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.svkj.lib_trackz.bean.BuyResultBean;

import java.util.Map;

public final class PayTaskRunnable implements Runnable {
    public final BuyTrackCallback listener;
    public final BuyResultBean buyResult;

    public PayTaskRunnable(BuyTrackCallback listener, BuyResultBean buyResult) {
        this.listener = listener;
        this.buyResult = buyResult;
    }

    @Override
    public final void run() {
        final PayTask alipay = new PayTask(listener.activity);
        final Map<String, String> result = alipay.payV2(buyResult.orderString, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        // The code is fixed at 1, the Alipay pay type the buy result handler checked before
        // starting this task.
        msg.what = 1;
        msg.obj = result;
        listener.activity.payHandler.sendMessage(msg);
    }
}
