/*
 * Centered dialog that explains a permission and offers close and confirm buttons. The caller sets
 * the text with setMessage and sets a callback before showing the dialog. onCreateView shapes the
 * dialog window and inflates the layout. onViewCreated then copies message into its text view and
 * wires both buttons to listeners that receive the fragment.
 */
package com.qg.music.wanneng.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.media.save.PermissionCheckConfirmListener
import app.media.save.PermissionCheckDismissListener
import com.qg.music.wanneng.R
import util.ScreenUtils

class PermissionCheckDialog : DialogFragment() {

    /**
     * Held only in memory, so it must be set before the view is created for it to appear.
     */
    private var message: String = ""
    @JvmField
    var callback: PermissionRequestCallback? = null

    fun setMessage(value: String) {
        message = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature must come before the dialog's content is set, which DialogFragment does
        // after onCreateView returns, so the window is configured here. The side padding of 16dp
        // and 15dp is converted to pixels.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(ScreenUtils.dp2px(it.context, 16f), 0, ScreenUtils.dp2px(it.context, 15f), 0)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            it.attributes = lp
        }
        return inflater.inflate(R.layout.dialog_permission_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTv = view.findViewById<TextView>(R.id.permissionCheckTitleTv)
        val messageTv = view.findViewById<TextView>(R.id.permissionCheckMessageTv)
        val closeBtn = view.findViewById<ImageView>(R.id.permissionCheckCloseBtn)
        val confirmBtn = view.findViewById<TextView>(R.id.permissionCheckOkBtn)
        closeBtn.setOnClickListener(PermissionCheckDismissListener(this))
        messageTv.text = message
        confirmBtn.setOnClickListener(PermissionCheckConfirmListener(this))
    }

    interface PermissionRequestCallback {
        fun onConfirm()
    }

}
