/*
 * ClickableSpan whose click starts WebViewActivity from the renewal activity, passing 3 as its
 * start argument.
 */
package app.ui.listeners

import android.text.style.ClickableSpan
import android.view.View
import com.qg.music.wanneng.activity.VipRenewalActivity
import com.qg.music.wanneng.activity.WebViewActivity

/**
 * 点击后打开类型为 3 的 WebViewActivity 页面
 */
class VipRenewalTermsSpan(val activity: VipRenewalActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(activity, 3)
    }
}
