/*
 * Loads the VIP packages with ServerApi.getSignMember, passing a VipPackageListener that holds
 * this activity. It receives payment outcomes in two ways: through paymentHandler, which parses a
 * message with what 0 carrying a result map, and through the EventBus subscriber for EB_PayResult.
 * A success on either path posts EB_UpdateUserInfo(true) and shows a toast. The bus registration
 * in onCreate is paired with the unregister in onDestroy. isGuide, read from the launch intent,
 * decides whether closing the screen also sets result 201.
 */
package com.qg.music.wanneng.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.qg.music.wanneng.bean.EB_PayResult
import com.qg.music.wanneng.bean.EB_UpdateUserInfo
import com.qg.music.wanneng.bean.PayResult
import com.qg.music.wanneng.bean.VipPackageInfo
import com.qg.music.wanneng.net.ServerApi

import app.ui.listeners.VipPackageListener
import app.util.AppUtils2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipPayActivity : AppCompatActivity() {
    val packageList: MutableList<VipPackageInfo> = java.util.ArrayList()

    @SuppressLint("HandlerLeak")
    @JvmField
    val paymentHandler = object : Handler() {
        // Only messages with what 0 are handled, and their obj must be a Map<String?, String?> or
        // the cast throws ClassCastException.
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val result: String = payResult.getResult()
                val resultStatus: String = payResult.getResultStatus()
                // TextUtils.equals accepts null, so a missing status simply fails the match; any
                // status other than exactly "9000" takes the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(EB_UpdateUserInfo(true))
                    AppUtils2.showToast(this@VipPayActivity, "支付成功！")
                } else {
                    AppUtils2.showToast(this@VipPayActivity, "支付失败")
                    // A guided launch just closes, while other launches set result 201 first so
                    // the caller sees it in onActivityResult.
                    if (isGuide) finish()
                    else { setResult(201) ; finish() }
                }
            }
        }
    }

    var isGuide = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this) //注册EventBus
        isGuide = intent.getBooleanExtra("isGuide", false)
        // The response is handled by VipPackageListener, which is given this activity.
        ServerApi.getSignMember(VipPackageListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("VipPayActivity", "onActivityResult: $requestCode == $resultCode ")
    }
    /**
     * Back uses the same exit rule as a failed payment in paymentHandler.
     */
    override fun onBackPressed() {
        if (isGuide) finish()
        else {
            setResult(201)
            finish()
        }
    }
    companion object { const val DEFAULT_STATUS = 0 }

    // 接收支付结果：
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: EB_PayResult) {
        Log.d("lzy", "onEventMainThread: ${payResult.code}")
        // Only code 0 is treated as success here; any other code is only logged, and the screen
        // stays open.
        if (payResult.code == 0) { //支付成功
            EventBus.getDefault().post(EB_UpdateUserInfo(true)) //更新个人信息
            AppUtils2.showToast(this, "支付成功！")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding this destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this) //解除注册
    }
}
