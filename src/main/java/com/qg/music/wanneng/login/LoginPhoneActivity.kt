/*
 * Runs the phone login screen. onCreate inflates the layout through data binding, keeps the
 * send-code TextView and hands this activity to a click handler for each button. The public
 * members (agreed, binding(), loadingDialog, countDownTimer, setState, onRequestCodeSuccess,
 * onLoginSuccess) are the shared state those handlers can read or change. refreshState copies
 * agreed onto the checkbox. The countdown writes to sendCodeView, so it must not run before
 * onCreate has set that view.
 */
package com.qg.music.wanneng.login

import android.app.Dialog
import android.app.ProgressDialog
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
 * Log in with a phone verification code (layout activity_login). The handlers in app.login.click
 * do the work; login and WeChat login only go ahead once the agreement is ticked.
 */
class LoginPhoneActivity : AppCompatActivity() {

    val TAG = "LoginPhoneActivity"

    /** The agreement tick; AgreeToggleListener flips it. */
    @JvmField
    var agreed = false

    private lateinit var loginBinding: ActivityLoginBinding

    /** Cancelled when a code request fails (SmsCodeListener). */
    lateinit var loadingDialog: Dialog

    private lateinit var sendCodeView: TextView

    /**
     * 60 s in whole seconds on the send-code text, which stays disabled until the end. It starts
     * when a code is requested (SendCodeClickListener).
     */
    @JvmField
    val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Keeps the view disabled on every tick. The text uses whole seconds rounded down, so
            // 59400 ms left shows "59s".
            sendCodeView.isEnabled = false
            sendCodeView.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            sendCodeView.isEnabled = true
            sendCodeView.text = "获取验证码"
        }
    }

    fun binding(): ActivityLoginBinding = loginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = DataBindingUtil.inflate<ActivityLoginBinding>(
            layoutInflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent()
        )
        setContentView(loginBinding.root)
        loadingDialog = ProgressDialog(this)
        val root = loginBinding.root
        // Must be assigned before the countdown first ticks, since onTick and onFinish both use
        // it.
        sendCodeView = root.findViewById<TextView>(R.id.verify_code_send)!!

        root.findViewById<View>(R.id.img_back)!!.setOnClickListener { finish() }
        sendCodeView.setOnClickListener(SendCodeClickListener(this))
        root.findViewById<View>(R.id.tv_login)!!.setOnClickListener(LoginClickListener(this))
        loginBinding.agreeCheckBox.setOnClickListener(AgreeToggleListener(this))
        root.findViewById<View>(R.id.user_agreement_text)!!.setOnClickListener(AgreementClickListener(this))
        root.findViewById<View>(R.id.privacy_text)!!.setOnClickListener(PrivacyClickListener(this))
        root.findViewById<View>(R.id.qq_login)!!.setOnClickListener(WechatLoginClickListener(this))
        // Starts the tick in line with agreed, which is false on a fresh screen.
        refreshState()
    }

    /** Brings the agreement tick in line with agreed. */
    fun refreshState() {
        loginBinding.agreeCheckBox.isSelected = agreed
    }

    /**
     * -1: the code request failed, so the countdown ends and a new code can be asked for at once;
     * 1: a code was sent.
     */
    fun setState(state: Int) {
        if (state == -1) {
            // cancel stops further ticks but skips onFinish, so onFinish is called here to
            // re-enable the text at once. For state 1, only the tick is refreshed.
            countDownTimer.cancel()
            countDownTimer.onFinish()
        }
        refreshState()
    }

    fun onRequestCodeSuccess(responseCode: String) {
        Log.d(TAG, "onRequestCodeSuccess: $responseCode")
        // setState(1) touches neither the timer nor the text, only the agreement tick.
        setState(1)
    }

    /** The account changed: screens holding user info reload it, and this page closes. */
    fun onLoginSuccess() {
        EventBus.getDefault().post(EB_UpdateUserInfo(true))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no tick reaches the view after the activity is gone.
        countDownTimer.cancel()
    }
}
