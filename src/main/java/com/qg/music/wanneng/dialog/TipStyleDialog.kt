/*
 * Shows a two-button tip dialog built from a view binding. The first text is wired to a
 * TipStyleDismissListener and the second to a TipStyleConfirmListener, each built with this
 * dialog. dismissCallback is a nullable field other code may set.
 */
package com.qg.music.wanneng.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.qg.music.wanneng.databinding.DialogTipStyleBinding
import app.media.save.TipStyleConfirmListener
import app.media.save.TipStyleDismissListener

class TipStyleDialog : DialogFragment() {
    lateinit var binding: DialogTipStyleBinding
    @JvmField
    var dismissCallback : (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is only assigned here, so it can be used from onCreateView onward.
        binding =
            DialogTipStyleBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textFirst.setOnClickListener(TipStyleDismissListener(this))
        binding.textSecond.setOnClickListener(TipStyleConfirmListener(this))
    }

}
