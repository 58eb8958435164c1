/*
 * Opens the string returned by the sign request as a VIEW intent URI from VipSignActivity, started
 * for result with request code 10001.
 */
package app.pay

import android.content.Intent
import android.net.Uri
import com.hhjz.adlib.vip.VipSignActivity
import com.svkj.lib_trackz.callback.OnTrackListener

class SignAlipayCallback(@JvmField val activity: VipSignActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val orderStr = o as String?
        orderStr?.let {
            // 打开返回的链接
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(it)), 10001)
        }
    }

    /**
     * Failure leaves the activity open and shows no message.
     */
    override fun onFailure(errMsg: String) {
        // No-op
    }
}
