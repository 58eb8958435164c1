/*
 * Follows the same flow as the login callback but with nullable arguments, so a null message
 * appears as the text null through the string template.
 */
package app.login.click

import app.util.AppUtils2
import com.qg.music.wanneng.login.LoginPhoneActivity
import com.qg.music.wanneng.net.interceptors.OnResponseListener

class LoginSuccessListener(private val activity: LoginPhoneActivity) : OnResponseListener {
    override fun onError(code: String?, message: String?, data: String?) {
        AppUtils2.showToast(activity, "$message")
    }

    override fun onSuccess(o: Any?) {
        AppUtils2.showToast(activity, "登录成功！")
        activity.onLoginSuccess()
    }

}
