/*
 * ClickableSpan whose click opens WebViewActivity through its start method, passing the activity
 * and the value 3.
 */
package app.ui.listeners

import android.text.style.ClickableSpan
import android.view.View
import com.qg.music.wanneng.activity.VipRenewalActivity
import com.qg.music.wanneng.activity.WebViewActivity

/**
 * 点击后打开类型为 3 的 WebViewActivity 页面
 */
class VipRenewalPolicySpan(val activity: VipRenewalActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, 3)
    }
}
