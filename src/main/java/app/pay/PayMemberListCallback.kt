/*
 * Handles the member list response for VipPayActivity by refilling its memberList, storing the
 * memberType "5" entry as selectedMember, and then placing a buy order through TrackManager. The
 * order route depends on which app is installed. If the alipays URI resolves to an activity,
 * PayOrderCallback gets the order result. Otherwise, if the WeChat API reports its app installed,
 * PayWxCallback gets it. If neither holds, a toast is shown and no order is made.
 */
package app.pay

import ad.sdk.AdSdk
import android.content.Intent
import android.net.Uri
import app.ads2.core.AdUtils
import app.common.base.util.BuilderUtils
import com.hhjz.adlib.vip.VipPayActivity
import com.svkj.lib_trackz.TrackManager
import com.svkj.lib_trackz.bean.MemberBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.util.AppUtils2

class PayMemberListCallback(@JvmField val activity: VipPayActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        // A null result leaves memberList empty after the clear below. A non-null value that is
        // not a List throws ClassCastException here, because the element type is not checked.
        val memberBeanList = o as List<MemberBean>?
        activity.memberList.clear()
        memberBeanList?.let { activity.memberList.addAll(it) }

        // Only memberType "5" is picked; if none matches, no order is requested.
        activity.selectedMember = activity.memberList.find { it.memberType == "5" }
        // selectedMember has already been set to null at this point, so a selection from an
        // earlier list does not carry over to a list without type "5".
        if (activity.selectedMember == null) return
        // 检查是否安装了支付宝
        if (Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"))
                .resolveActivity(activity.packageManager) != null
        ) {
            // Alipay wins when both apps are installed; the branches differ only in the third
            // applyMember argument ("2" vs "0") and the callback.
            TrackManager.getInstance().buy(BuilderUtils.buildRequest(BuilderUtils.applyMember(
                BuilderUtils
                    .buyBuilder("0")
                    .setFirstSignPay(AdUtils.getConfig(activity).firstSignPay)
                    .setMemberDays(activity.selectedMember!!.memberDays.toString()), activity.selectedMember!!.memberName, "2", "0")
                    .setTodayPrice(activity.selectedMember!!.todayPrice.toLong().toString()), if (AdUtils.isSigned(activity)) "1" else "0", "5"),
                PayOrderCallback(activity)
            )
        } else if (AdSdk.getWxApi(activity).isWXAppInstalled) {
            // 向微信发起请求
            TrackManager.getInstance().buy(BuilderUtils.buildRequest(BuilderUtils.applyMember(
                BuilderUtils
                    .buyBuilder("0")
                    .setFirstSignPay(AdUtils.getConfig(activity).firstSignPay)
                    .setMemberDays(activity.selectedMember!!.memberDays.toString()), activity.selectedMember!!.memberName, "0", "0")
                    .setTodayPrice(activity.selectedMember!!.todayPrice.toLong().toString()), if (AdUtils.isSigned(activity)) "1" else "0", "5"),
                PayWxCallback(activity)
            )
        } else {
            AppUtils2.showToast(activity, "未安装支付宝")
        }
    }

    /**
     * A failed request leaves memberList and selectedMember as they were, and the user sees no
     * message.
     */
    override fun onFailure(s: String) {
        // No-op
    }
}
