/*
 * Handles the VIP package list response. It expects a JSONArray, rebuilds the activity's
 * packageList from it, and takes the first package as the one to buy. If an installed app resolves
 * the alipays URI, it requests an order through ServerApi.memberBuy and passes the result to
 * OrderCreateListener; otherwise it shows a toast. Errors are logged, and the server message is
 * shown as a toast.
 */
package app.ui.listeners

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.util.AppUtils2
import com.qg.music.wanneng.activity.VipPayActivity
import com.qg.music.wanneng.bean.VipPackageInfo
import com.qg.music.wanneng.net.ServerApi
import com.qg.music.wanneng.net.interceptors.OnResponseListener
import org.json.JSONArray
import org.json.JSONException

class VipPackageListener(val activity: VipPayActivity) : OnResponseListener {
    /**
     * 获取失败
     */
    override fun onError(code: String?, message: String?, data: String?) {
        Log.d("VipPayActivity", "onError: code:$code message:$message")
        AppUtils2.showToast(activity, message)
    }

    /**
     * 获取成功：解析获取到的会员数据
     */
    @SuppressLint("SetTextI18n")
    override fun onSuccess(`object`: Any?) {
        // 1 解析数据，保存在 packageList 对象中
        // 选中的会员数据（列表的第一个套餐）
        var vipInfo: VipPackageInfo? = null
        // A null result does nothing; the result is cast directly to JSONArray.
        `object`?.let {
            val resultList = it as JSONArray
            // 2 解析数据
            if (!activity.packageList.isEmpty()) {
                // Clearing first stops packages from an earlier response from staying in the list.
                activity.packageList.clear()
            }
            for (i in 0 until resultList.length()) {
                // Each element is parsed on its own, so a JSONException drops only that element
                // and the loop goes on.
                try {
                    val info = resultList.getJSONObject(i)
                    val item = AppUtils2.fromJson(
                        info.toString(),
                        VipPackageInfo::class.java
                    )
                    activity.packageList.add(item)
                } catch (e: JSONException) {
                    Log.d("VipPayActivity", "json 解析错误：$resultList")
                    e.printStackTrace()
                }
            }
            // 3 处理会员数据
            val memberList: List<VipPackageInfo?> = activity.packageList
            vipInfo = activity.packageList.firstOrNull()
            for (vipPackageInfo in memberList) {
                // 调试输出
                Log.d("VipPayActivity", "getSignMember : vipInfo:$vipPackageInfo")
            }
            // 4 启动支付，调用 buyVip() 方法
            val uri = Uri.parse("alipays://platformapi/startApp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // resolveActivity returns null when no installed activity handles the intent, which
            // decides between ordering and the toast.
            val componentName = intent.resolveActivity(activity.packageManager)
            if (componentName != null) {
                // 查询到有支付宝的APP
                val info = vipInfo!!
                // uid 0 and payType 3 are fixed; the package's type and firstSignPay become the
                // order's type and price.
                buyVip(0, 3, info.type, info.firstSignPay)
            } else {
                // 没有支付宝的APP 进行提示
                AppUtils2.showToast(activity, "未安装支付宝")
            }
        }
    }

    private fun buyVip(uid: Int, payType: Int, type: Int, price: String?) {
        ServerApi.memberBuy(uid, payType, type, price, OrderCreateListener(activity))
    }
}
