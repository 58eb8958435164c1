/*
 * Saves refreshed user info for VipSignActivity and then finishes it, whether the user request
 * succeeded or failed. On success, the UserBean is serialized with AppUtils2.toJson and parsed
 * back as MemberInfo before AdUtils.saveMemberInfo stores it. On failure, nothing is saved.
 */
package app.pay

import com.hhjz.adlib.vip.VipSignActivity
import com.svkj.lib_trackz.bean.UserBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.pay.model.MemberInfo
import app.util.AppUtils2
import app.ads2.core.AdUtils

class SignUserInfoCallback(@JvmField val activity: VipSignActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val userBean = o as UserBean?
        println("DEVLOG======获取用户信息：" + AppUtils2.toJson(userBean))
        val memberInfo = AppUtils2.fromJson(AppUtils2.toJson(userBean), MemberInfo::class.java)
        AdUtils.saveMemberInfo(activity, memberInfo)
        // 成功
        activity.setResult(1999)
        // Either value of finishDirectly ends in finish with result 1999, so the flag does not
        // change the outcome here.
        if (activity.finishDirectly) {
            activity.finish()
        } else {
            activity.setResult(1999)
            activity.finish()
        }
    }

    override fun onFailure(errMsg: String) {
        // 失败
        activity.setResult(1999)
        // This mirrors the success path: the result code is the same and the activity finishes in
        // both branches.
        if (activity.finishDirectly) {
            activity.finish()
        } else {
            activity.setResult(1999)
            activity.finish()
        }
    }
}
