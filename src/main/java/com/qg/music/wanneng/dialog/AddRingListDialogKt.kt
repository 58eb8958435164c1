/*
 * Bottom-anchored dialog for creating a ring list from a name and a cover picture. onCreateView
 * inflates the binding, and onViewCreated then starts a fresh RingListDetails and hands the
 * fragment itself to every button and text listener. That order matters because those listeners
 * and onActivityResult read binding and ringListDetails. A picked image comes back through
 * onActivityResult, which shows it in the cover view and stores its path in ringListDetails. The
 * caller supplies listener to learn the outcome, and onStart sizes the window.
 */
package com.qg.music.wanneng.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.media.save.CancelClickListener
import app.media.save.CreateRingListClickListener
import app.media.save.MediaPickClickListener
import app.media.save.NewNameClickListener
import app.media.save.RenameClickListener
import app.media.save.RenameDialogClickListener
import app.media.save.RingListNameWatcher
import app.util.AppUtils2
import com.qg.music.wanneng.R
import com.qg.music.wanneng.bean.RingListDetails
import com.qg.music.wanneng.databinding.DialogAddRingListBinding
import com.zhihu.matisse.Matisse

class AddRingListDialogKt : DialogFragment() {

    /**
     * Null until onViewCreated runs. It is a plain field for Java code.
     */
    @JvmField
    var ringListDetails: RingListDetails? = null
    @JvmField
    var listener: AddRingListListener? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAddRingListBinding

    /**
     * Only the first selected path is used. A missing or empty list leaves the cover unchanged.
     * requestCode and resultCode are not checked, so any result that carries a picked item applies.
     * ringListDetails!! depends on onViewCreated having already run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("zyz", "onActivityResult: ")
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // Matisse reads the picked files' paths out of the result intent.
            val paths: List<String>? = Matisse.obtainPathResult(data)
            if (paths != null && paths.size > 0) {
                AppUtils2.loadImage(requireContext(), 11, paths[0], binding.imgCover)
                ringListDetails!!.photoUrl = paths[0]
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val b = DataBindingUtil.inflate<DialogAddRingListBinding>(
            inflater,
            R.layout.dialog_add_ring_list,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        binding = b
        return b.root
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog exists, so its window can be styled, and the null-safe chain skips
        // styling when there is no dialog. The transparent background lets the layout's own shape
        // show, and the window spans the full width at its content height.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view creation replaces ringListDetails with a fresh instance. Any earlier name or photo
        // path is dropped.
        ringListDetails = RingListDetails()
        binding.etName.addTextChangedListener(RingListNameWatcher(this))
        binding.btnPickMedia.setOnClickListener(MediaPickClickListener(this))
        binding.btnRenameDialog.setOnClickListener(RenameDialogClickListener(this))
        binding.btnNewName.setOnClickListener(NewNameClickListener(this))
        binding.btnRename.setOnClickListener(RenameClickListener(this))
        binding.btnCreate.setOnClickListener(CreateRingListClickListener(this))
        binding.btnCancel.setOnClickListener(CancelClickListener(this))

    }

    /**
     * Implemented by the caller and stored in listener.
     */
    interface AddRingListListener {
        fun onConfirm()
        fun onCancel()
    }

}
