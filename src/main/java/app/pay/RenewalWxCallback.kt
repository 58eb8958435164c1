/*
 * Builds a WeChat OpenSDK PayReq from a renewal order response for VipRenewalActivity and sends it
 * through the API object from AdSdk.getWxApi. A failed order shows a toast instead.
 */
package app.pay

import ad.sdk.AdSdk
import com.hhjz.adlib.vip.VipRenewalActivity
import com.svkj.lib_trackz.bean.BuyResultBean
import com.svkj.lib_trackz.callback.OnTrackListener
import com.tencent.mm.opensdk.modelpay.PayReq
import app.util.AppUtils2

class RenewalWxCallback(@JvmField val activity: VipRenewalActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val resultBean = o as BuyResultBean?
        resultBean?.let {
            // Each field is copied unchanged from the BuyResultBean, and a null response sends
            // nothing.
            val req = PayReq().apply {
                appId = it.appId
                partnerId = it.partnerId
                prepayId = it.prepayId
                nonceStr = it.nonceStr
                timeStamp = it.timestamp
                packageValue = it.packageStr
                sign = it.sign
                extData = "app data"
            }
            // sendReq only hands the request to the WeChat app, and the payment outcome is not
            // reported back to this class.
            AdSdk.getWxApi(activity).sendReq(req)
        }
    }

    override fun onFailure(errMsg: String) {
        AppUtils2.showToast(activity, "创建订单失败！")
    }
}
