/*
 * Handles two kinds of launch. An intent with the "svkj" scheme only shows a signing-success
 * toast; any other launch reads isGuide and starts a user sign request through TrackManager with a
 * VipSignTrackListener. Back either restarts MainActivity in a fresh task for guided launches or
 * returns result 201.
 */
package com.qg.music.wanneng.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.qg.music.wanneng.MainActivity
import com.svkj.lib_trackz.TrackManager

import app.ui.listeners.VipSignTrackListener
import app.util.AppUtils2

class VipSignActivity : AppCompatActivity() {
    var isGuide = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On the scheme path isGuide stays false, so back later sets result 201.
        if (intent.scheme == "svkj") AppUtils2.showToast(this, "签约成功！")
        else {
            isGuide = intent.getBooleanExtra("isGuide", false) //注：intent中没有传值的情况下 默认值是false

            //表示签约
            TrackManager.getInstance().userSign(VipSignTrackListener(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onBackPressed() {
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the task's existing
        // activities, leaving MainActivity as its only one.
        if (isGuide) { startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }) ; finish() } //重启MainActivity
        else { setResult(201) ; finish() }
    }
}
