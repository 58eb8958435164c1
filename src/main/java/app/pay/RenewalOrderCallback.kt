/*
 * Turns a created renewal order for VipRenewalActivity into a payment run by RenewalAlipayRunnable
 * on a new thread, and shows a toast when order creation fails.
 */
package app.pay

import com.hhjz.adlib.vip.VipRenewalActivity
import com.svkj.lib_trackz.bean.BuyResultBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.util.AppUtils2

class RenewalOrderCallback(@JvmField val activity: VipRenewalActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val buyResultBean = o as BuyResultBean?
        buyResultBean?.let {
            // Reached only for a non-null result, so a null response starts nothing.
            val alipayRunnable = RenewalAlipayRunnable(activity, it)
            //开启支付线程
            Thread(alipayRunnable).start()
        }
    }

    override fun onFailure(errMsg: String) {
        AppUtils2.showToast(activity, "创建订单失败！")
    }
}
