/*
 * Handles a phone login response: an error shows the server's message as a toast, while success
 * shows a fixed toast and then tells the activity.
 */
package app.login.click

import app.util.AppUtils2
import com.qg.music.wanneng.login.LoginPhoneActivity
import com.qg.music.wanneng.net.interceptors.OnResponseListener

class LoginCallbackListener(private val activity: LoginPhoneActivity) : OnResponseListener {
    override fun onError(code: String, message: String, data: String) {
        AppUtils2.showToast(activity, message)
    }

    override fun onSuccess(o: Any) {
        AppUtils2.showToast(activity, "登录成功！")
        activity.onLoginSuccess()
    }

}
