/*
 * Shows a full-screen VIP renewal page and fetches the member plan details with
 * ServerApi.getMemberDetail into a VipRenewalListener. The submit button, protocol text, policy
 * text and animated image are handed to listener classes that each receive this activity. Inside
 * the protocol text, every occurrence of 《会员协议》 and 《自动续费规则》 gets a click span and a green colour.
 * Payment outcomes arrive either through paymentHandler or through the EventBus subscriber.
 * Success posts EB_UpdateUserInfo(true), and failure goes through exitActivity, the shared exit
 * that either opens MainActivity or returns result 2002.
 */
package com.qg.music.wanneng.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import com.qg.music.wanneng.MainActivity
import com.qg.music.wanneng.R
import com.qg.music.wanneng.bean.EB_PayResult
import com.qg.music.wanneng.bean.EB_UpdateUserInfo
import com.qg.music.wanneng.bean.PayResult
import com.qg.music.wanneng.databinding.ActivityBecomeVipByServiceBinding
import com.qg.music.wanneng.net.ServerApi
import com.svkj.lib_trackz.bean.MemberBean

import app.ui.listeners.VipInfoClickListener
import app.ui.listeners.VipPolicyClickListener
import app.ui.listeners.VipRenewalClickListener
import app.ui.listeners.VipRenewalListener
import app.ui.listeners.VipRenewalPolicySpan
import app.ui.listeners.VipRenewalTermsSpan
import app.ui.listeners.VipWebClickListener
import app.util.AppUtils2

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipRenewalActivity : AppCompatActivity() {
    @JvmField
    var memberBean: MemberBean? = null
    val memberList: MutableList<MemberBean> = ArrayList<MemberBean>()
    /**
     * This is assigned in onCreate before any listener is built. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBecomeVipByServiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags let the layout draw under the status bar, and the transparent bar colour
        // then shows the layout's own top area.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        this.window.statusBarColor = Color.TRANSPARENT
        supportActionBar?.hide()

        binding = ActivityBecomeVipByServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this) //注册EventBus
        // isGuide is declared further down, but its initializer runs at construction, so it is
        // false until this line reads the extra.
        isGuide = intent.getBooleanExtra("isGuide", false)
        // setFlags replaces the whole flag set of the paint, leaving only the strike-through flag.
        binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG) //添加中划线

        //获取套餐信息
        ServerApi.getMemberDetail(VipRenewalListener(this))

        binding.btnSubmit.setOnClickListener(VipRenewalClickListener(this))

        binding.tvProtocol.setOnClickListener(VipWebClickListener(this))
        binding.tvPolicy.setOnClickListener(VipPolicyClickListener(this))
        binding.ivAnim.startAnimation(AnimationUtils.loadAnimation(this, R.anim.vip_info_anim)) //动画
        binding.ivAnim.setOnClickListener(VipInfoClickListener(this)) //监听

        // Both span loops search this same plain string, so the match offsets line up with the
        // characters of usPolicy.
        val userProtocol = binding.tvProtocol.text.toString() //获取协议文本
        val usPolicy = SpannableString(userProtocol) //可设置的样式文本
        // The pattern has no regex metacharacters, so it matches the literal text. If that text is
        // absent, the loop never runs and tvProtocol keeps its plain text.
        val termsPatten = Pattern.compile("《会员协议》").matcher(userProtocol) //正则筛选
        while (termsPatten.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its
            // edges.
            usPolicy.setSpan(VipRenewalTermsSpan(this), termsPatten.start(), termsPatten.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置ClickSpan 会员协议
            usPolicy.setSpan(ForegroundColorSpan(Color.parseColor("#29E688")), termsPatten.start(), termsPatten.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvProtocol.text = usPolicy
            // LinkMovementMethod lets taps on the text reach the click spans set above.
            binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }

        val policyPatten =
            Pattern.compile("《自动续费规则》").matcher(userProtocol) //正则筛选
        // Spans are added to the same usPolicy that already holds the terms spans, so both links
        // live in the one text.
        while (policyPatten.find()) {
            usPolicy.setSpan(VipRenewalPolicySpan(this), policyPatten.start(), policyPatten.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置ClickSpan 自动续费规则
            usPolicy.setSpan(ForegroundColorSpan(Color.parseColor("#29E688")), policyPatten.start(), policyPatten.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvProtocol.text = usPolicy
            binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("VipRenewalActivity", "onActivityResult: $requestCode == $resultCode ")
    }
    override fun onBackPressed() {
        exitActivity()
    }

    /**
     * This is the single exit used by back, by a handler failure and by an event failure. With
     * isGuide true, MainActivity is started and this screen closes; with false, result 2002 is set
     * before finishing.
     */
    fun exitActivity() {
        if (isGuide) {startActivity(Intent(this, MainActivity::class.java)) ; finish()}
        else { setResult(2002) ; finish() }
    }

    companion object { const val DEFAULT_STATUS = 0 }

    private var isGuide: Boolean = false //是否第一次引导

    @SuppressLint("HandlerLeak", "HandlerLeak", "HandlerLeak")
    private val paymentHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val result: String = payResult.getResult()
                val resultStatus: String = payResult.getResultStatus()
                // Only the exact status "9000" counts as success; a null or any other status shows
                // the failure toast and leaves through exitActivity.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(EB_UpdateUserInfo(true))
                    AppUtils2.showToast(this@VipRenewalActivity, "支付成功！")
                } else {
                    AppUtils2.showToast(this@VipRenewalActivity, "支付失败") ;
                    exitActivity()
                }
            }
        }
    }


    // 接收支付结果：
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(payResult: EB_PayResult) {
        Log.d("lzy", "onEventMainThread: ${payResult.code}")
        // Unlike VipPayActivity, any non-zero code here closes the screen through exitActivity.
        if (payResult.code == 0) { //支付成功
            EventBus.getDefault().post(EB_UpdateUserInfo(true)) //更新个人信息
            AppUtils2.showToast(this, "支付成功！")
        } else {AppUtils2.showToast(this, "支付失败") ; exitActivity()}
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must stay paired with the register call in onCreate, so the bus never delivers to a
        // destroyed activity.
        EventBus.getDefault().unregister(this) //解除注册
    }
}
