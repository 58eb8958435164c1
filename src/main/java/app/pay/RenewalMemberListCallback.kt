/*
 * Fills VipRenewalActivity's price and copy views from the member list response. memberList is
 * replaced, the memberType "5" entry becomes selectedMember, and its original price, today's price
 * and bottom copy are written to three views.
 */
package app.pay

import com.hhjz.adlib.vip.VipRenewalActivity
import com.svkj.lib_trackz.bean.MemberBean
import com.svkj.lib_trackz.callback.OnTrackListener
import app.util.AppUtils2

class RenewalMemberListCallback(@JvmField val activity: VipRenewalActivity) : OnTrackListener<Any?> {

    override fun onSuccess(o: Any?) {
        val memberBeanList = o as List<MemberBean>?
        activity.memberList.clear()
        memberBeanList?.let { activity.memberList.addAll(it) }

        activity.selectedMember = activity.memberList.find { it.memberType == "5" }

        // Prices go through AppUtils2.divide with 100.0; with no memberType "5" entry both show
        // 0.
        val oldPrice = activity.selectedMember?.let { AppUtils2.divide(it.originalPrice, 100.0) } ?: 0
        val todayPrice = activity.selectedMember?.let { AppUtils2.divide(it.todayPrice, 100.0) } ?: 0


        // The views are nullable, so an unbound view is skipped instead of throwing.
        activity.originalPriceView?.text = "原价：￥$oldPrice"
        activity.todayPriceView?.text = todayPrice.toString()
        // Underscores become line breaks, so "a_b" shows as two lines. With no selection, the text
        // is set to null.
        activity.bottomCopyView?.text = activity.selectedMember?.bottomCopy?.replace("_", "\n")

    }

    /**
     * A failed request leaves the views showing whatever they had before.
     */
    override fun onFailure(errMsg: String) {
        // No-op
    }
}
