/*
 * Centered confirmation dialog asking whether to delete a named song. The name lives in the
 * fragment arguments and is read back through ringName. onViewCreated puts the name in the title
 * and wires the confirm and cancel buttons to listeners that receive the fragment. confirmAction
 * holds the caller's action.
 */
package com.qg.music.wanneng.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.media.save.DeleteCancelClickListener
import app.media.save.DeleteConfirmClickListener
import com.qg.music.wanneng.R

class DeleteRingDialog() : DialogFragment() {

    // The name goes in the arguments, so a dialog that the system recreates (rotation, restore) keeps it
    constructor(ringName: String) : this() {
        arguments = Bundle().apply { putString("ringName", ringName) }
    }

    /**
     * Read from the arguments on every access, falling back to an empty string when the key is
     * absent. requireArguments throws IllegalStateException if no arguments were ever set, as
     * happens when only the no-arg constructor is used.
     */
    val ringName: String
        get() = requireArguments().getString("ringName", "")

    /**
     * Kept only on this instance, not in the arguments.
     */
    @JvmField
    var confirmAction: (() -> Unit)? = null
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_delete_ring, container, false)
            .apply { this@DeleteRingDialog.rootView = this }
    }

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
        rootView.findViewById<TextView>(R.id.deleteRingTitleTextView).text ="确定要删除歌曲：" + ringName
        rootView.findViewById<View>(R.id.deleteConfirmBtn).setOnClickListener(DeleteConfirmClickListener(this))
        rootView.findViewById<View>(R.id.deleteCancelBtn).setOnClickListener(DeleteCancelClickListener(this))
    }

}
