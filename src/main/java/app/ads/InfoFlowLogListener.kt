/*
 * AdListener that logs error codes and messages under the "zyz" tag; success, show and close do
 * nothing.
 */
package app.ads

import ad.callback.AdListener
import android.util.Log

class InfoFlowLogListener : AdListener {
    override fun success() {

    }

    override fun onError(code: Int, msg: String?) {
        Log.d("zyz", "信息流 error: $code $msg")
    }

    override fun show() {

    }

    override fun onClose() {

    }
}
