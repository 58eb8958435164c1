package com.qg.music.wanneng.login

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.login.click.AgreeToggleListener
import app.login.click.AgreementClickListener
import app.login.click.LoginClickListener
import app.login.click.PrivacyClickListener
import app.login.click.SendCodeClickListener
import app.login.click.WechatLoginClickListener
import com.qg.music.wanneng.R
import com.qg.music.wanneng.bean.EB_UpdateUserInfo
import com.qg.music.wanneng.databinding.ActivityLoginBinding
import org.greenrobot.eventbus.EventBus

/**
 * 手机号验证码登录。The clicks are handled in app.login.click; code and login go through
 * ServerApi (the account library).
 */
class LoginPhoneActivity : AppCompatActivity() {
    val TAG = "LoginPhoneActivity"

    /** The agreement box: login and WeChat login go ahead only when it is ticked. */
    @JvmField
    var agreed = false

    /** Started when a code is requested: the send button waits 60 s. */
    lateinit var countDownTimer: CountDownTimer
    lateinit var loadingDialog: Dialog
    private lateinit var viewBinding: ActivityLoginBinding
    private lateinit var sendCodeView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent())
        setContentView(viewBinding.root)
        sendCodeView = findViewById<TextView>(R.id.verify_code_send)!!
        loadingDialog = Dialog(this)
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sendCodeView.isEnabled = false
                sendCodeView.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                sendCodeView.isEnabled = true
                sendCodeView.text = "获取验证码"
            }
        }
        findViewById<View>(R.id.img_back)!!.setOnClickListener { finish() }
        sendCodeView.setOnClickListener(SendCodeClickListener(this))
        findViewById<View>(R.id.tv_login)!!.setOnClickListener(LoginClickListener(this))
        viewBinding.agreeCheckBox.setOnClickListener(AgreeToggleListener(this))
        findViewById<View>(R.id.user_agreement_text)!!.setOnClickListener(AgreementClickListener(this))
        findViewById<View>(R.id.privacy_text)!!.setOnClickListener(PrivacyClickListener(this))
        findViewById<View>(R.id.qq_login)!!.setOnClickListener(WechatLoginClickListener(this))
        refreshState()
    }

    fun binding(): ActivityLoginBinding = viewBinding

    fun refreshState() {
        viewBinding.agreeCheckBox.isSelected = agreed
    }

    /** A failed code request (-1) stops the countdown so a new code can be asked for. */
    fun setState(state: Int) {
        if (state == -1) {
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }
    }

    fun onRequestCodeSuccess(responseCode: String) {
        Log.d(TAG, "onRequestCodeSuccess: $responseCode")
        loadingDialog.cancel()
    }

    fun onLoginSuccess() {
        EventBus.getDefault().post(EB_UpdateUserInfo(true))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    companion object {
        /** Read by the click handlers (decompiled access to this class); its value is not used. */
        const val h = 0
    }
}
