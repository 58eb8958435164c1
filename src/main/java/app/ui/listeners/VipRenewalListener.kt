/*
 * Handles the member list response for VipRenewalActivity. It replaces the activity's memberList,
 * picks the member whose memberType is "5", stores it on the activity, and fills in the price and
 * bottom text views. Errors are logged, and the server message is shown as a toast.
 */
package app.ui.listeners

import android.util.Log
import app.util.AppUtils2
import com.qg.music.wanneng.activity.VipRenewalActivity
import com.qg.music.wanneng.net.interceptors.OnResponseListener
import com.svkj.lib_trackz.bean.MemberBean

class VipRenewalListener(val activity: VipRenewalActivity) : OnResponseListener {
    /**
     * 获取失败
     */
    override fun onError(code: String?, message: String?, data: String?) {
        Log.d("VipRenewalActivity", "onError: code:$code message:$message")
        AppUtils2.showToast(activity, message)
    }

    /**
     * 获取成功：将获取到的数据转成 memberBean
     */
    override fun onSuccess(`object`: Any?) {
        // 1 解析数据
        val member = `object` as MutableList<MemberBean>
        // Clearing before addAll means memberList holds only this response's members.
        if (activity.memberList.isNotEmpty()) activity.memberList.clear()
        activity.memberList.addAll(member)
        // 选出 memberType 为 5 的会员信息
        val memberBean = activity.memberList.find {
            it.memberType == "5"
        }
        activity.memberBean = memberBean

        // 2 更新 UI
        val todayPrice: Number =
            if (memberBean != null) AppUtils2.divide(memberBean.todayPrice, 100.00) else 0
        // Both prices are divided by 100.00 through AppUtils2.divide; with no type-5 member, both
        // show 0.
        val originalPrice: Number =
            if (memberBean != null) AppUtils2.divide(memberBean.originalPrice, 100.00) else 0
        activity.binding.originalPriceText.text = "原价：$originalPrice"
        activity.binding.todayPriceText.text = todayPrice.toString()
        // 动态获取底部文案
        // 将提示文本中的占位符 _ 替换为换行符，更新界面显示
        val text = memberBean?.bottomCopy?.replace("_", "\n")
        // With no matching member or no bottomCopy, text is null.
        activity.binding.bottomCopyText.text = text
    }
}
