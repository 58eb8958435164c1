/*
 * Saves refreshed user info for VipRenewalActivity and closes it. The UserBean is serialized to
 * JSON and parsed back as MemberInfo, stored with AdUtils.saveMemberInfo, and then result 1999 is
 * set before finishRenewal runs.
 */
package app.pay

import com.hhjz.adlib.vip.VipRenewalActivity
import com.svkj.lib_trackz.bean.UserBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.pay.model.MemberInfo
import app.util.AppUtils2
import app.ads2.core.AdUtils

class RenewalUserInfoCallback(@JvmField val activity: VipRenewalActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val userBean = o as UserBean?
        println("DEVLOG======获取用户信息：" + AppUtils2.toJson(userBean))
        val memberInfo = AppUtils2.fromJson(AppUtils2.toJson(userBean), MemberInfo::class.java)
        AdUtils.saveMemberInfo(activity, memberInfo)
        // 成功
        activity.setResult(1999)
        activity.finishRenewal()
    }

    /**
     * Failure saves nothing but closes the activity with the same result code.
     */
    override fun onFailure(errMsg: String) {
        // 失败
        activity.setResult(1999)
        activity.finishRenewal()
    }
}
