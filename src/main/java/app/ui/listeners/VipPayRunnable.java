package app.ui.listeners;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.qg.music.wanneng.activity.VipPayActivity;
import com.qg.music.wanneng.bean.OrderInofBean;

import java.util.Map;

/**
 * Runnable for initiating the payment process in [VipPayActivity].
 *
 * This Runnable triggers the Alipay payment process using the provided order information.
 *
 * @param activity Reference to the [VipPayActivity] triggering the payment.
 * @param orderInfo The [OrderInfoBean] object containing payment information.
 */
public final class VipPayRunnable implements Runnable {

    public final VipPayActivity activity;
    public final Object orderInfo;

    // Constructor to initialize the Runnable with the required parameters
    public VipPayRunnable(VipPayActivity activity, Object orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so this must run off the main thread.
     * orderInfo must be an OrderInofBean.OrderInfoBean, or the cast throws.
     */
    @Override
    public final void run() {
        // Execute payment task
        Map<String, String> map = new PayTask(activity).payV2(((OrderInofBean.OrderInfoBean) orderInfo).getOrderString(), true);
        Log.i("msp", map.toString());

        // Create a message with payment result and post it to the handler
        Message msg = new Message();
        msg.what = 0; // Define message ID (0 in this case)
        msg.obj = map; // Attach payment result to the message object
        // The handler must treat what 0 as a payment result whose obj is the Map returned by
        // payV2.
        activity.paymentHandler.sendMessage(msg);
    }
}
