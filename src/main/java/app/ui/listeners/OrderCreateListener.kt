/*
 * Handles the order-creation response. An error shows a toast. A successful OrderInfoBean result
 * runs VipPayRunnable for the activity on a new background thread.
 */
package app.ui.listeners

import com.qg.music.wanneng.activity.VipPayActivity
import com.qg.music.wanneng.bean.OrderInofBean
import com.qg.music.wanneng.net.interceptors.OnResponseListener
import app.util.AppUtils2

class OrderCreateListener(val activity: VipPayActivity) : OnResponseListener {
    /**
     * 创建订单失败
     */
    override fun onError(code: String?, message: String?, data: String?) {
        AppUtils2.showToast(activity, "创建订单失败！")
    }

    /**
     * 成功监听（订单创建成功，启动支付，调用 VipPayRunnable()）
     */
    override fun onSuccess(`object`: Any?) {
        // A null result or a result of any other type is ignored, with no toast.
        if (`object` == null) return
        if (`object` !is OrderInofBean.OrderInfoBean) return
        val billBean = `object`
        // 启动支付宝
        val payRunnable = VipPayRunnable(activity, billBean)
        val thread = Thread(payRunnable)
        thread.start()
    }
}
