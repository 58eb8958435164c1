/*
 * Handles the reply to an SMS code request for the phone login screen, showing its toasts through
 * the application context.
 */
package app.login.click

import android.util.Log
import android.widget.Toast
import com.qg.music.wanneng.MyApplication
import com.qg.music.wanneng.login.LoginPhoneActivity
import com.qg.music.wanneng.net.interceptors.OnResponseListener

class SmsCodeListener(private val activity: LoginPhoneActivity) : OnResponseListener {
    override fun onError(code: String?, message: String?, data: String?) {
        Toast.makeText(MyApplication.getInstance(), "失败", Toast.LENGTH_SHORT).show()
        activity.loadingDialog.cancel()
        // On failure the loading dialog is closed and the screen is put into state -1 before the
        // code, message and data are logged.
        activity.setState(-1)
        Log.d(
            activity.TAG,
            StringBuilder("onError: ").append(code).append(" = ").append(message).append(" = ")
                .append(data).toString()
        )
    }

    /**
     * Only a String result is passed on as the response code; any other result stops after the
     * toast.
     */
    override fun onSuccess(o: Any) {
        Toast.makeText(MyApplication.getInstance(), "获取成功", Toast.LENGTH_SHORT).show()
        (o as? String)?.run { activity.onRequestCodeSuccess(responseCode = this) }
    }

}
