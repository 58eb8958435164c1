/*
 * Centered dialog with two image buttons: imageSecond goes to a confirm listener and imageFirst to
 * a dismiss listener, and each listener is given the fragment. closeAction holds an optional
 * caller action. binding is filled in onCreateView, before onViewCreated attaches the listeners.
 */
package com.qg.music.wanneng.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.media.save.FreeGainConfirmClickListener
import app.media.save.FreeGainDismissClickListener
import com.qg.music.wanneng.R
import com.qg.music.wanneng.databinding.DialogLocalFreeGainBinding

class LocalFreeGainDialog : DialogFragment() {

    /**
     * Null by default. It is a plain field for Java callers.
     */
    @JvmField
    var closeAction: (() -> Unit)? = null
    lateinit var binding: DialogLocalFreeGainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_local_free_gain,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return binding.root
    }

    /**
     * Window styling waits for onStart, when the dialog exists. It sets a transparent background,
     * full width and content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageSecond.setOnClickListener(FreeGainConfirmClickListener(this))
        binding.imageFirst.setOnClickListener(FreeGainDismissClickListener(this))
    }

}
