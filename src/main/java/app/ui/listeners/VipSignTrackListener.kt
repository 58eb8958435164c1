/*
 * Track callback that opens a returned URL with an ACTION_VIEW intent, started for result with
 * request code 10001. Null results and failures do nothing.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import com.qg.music.wanneng.activity.VipSignActivity
import com.svkj.lib_trackz.callback.OnTrackListener

class VipSignTrackListener(val activity: VipSignActivity) : OnTrackListener<Any?> {
    override fun onSuccess(result: Any?) {
        val url = result as String?
        url?.let {
            // 打开返回的链接
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            activity.startActivityForResult(intent, 10001)
        }
    }

    override fun onFailure(msg: String?) {

    }
}
