/*
 * Shows a dialog explaining which permissions are about to be requested, with one row per
 * permission group and a confirm button. The requested list travels through the fragment arguments
 * and is read back by a property, so onViewCreated still sees it after the system recreates the
 * dialog. Each row is shown only when its permission appears in that list and hidden otherwise.
 * The confirm button is handed to a PermissionRequestConfirmListener built with this dialog, and
 * confirmListener is a field other code may set.
 */
package com.qg.music.wanneng.dialog

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.qg.music.wanneng.R
import app.media.save.PermissionRequestConfirmListener

class PermissionRequestDialog() : DialogFragment() {

    // The list goes in the arguments, so a dialog that the system recreates (rotation, restore) keeps it
    constructor(permissionList: List<String>) : this() {
        arguments = Bundle().apply { putStringArrayList("permissionList", ArrayList(permissionList)) }
    }

    /**
     * Reads the list again on every access. It throws if the no-argument constructor was used
     * without arguments being set, and gives an empty list when the key is absent, which hides
     * every row.
     */
    val permissionList: List<String>
        get() = requireArguments().getStringArrayList("permissionList").orEmpty()

    lateinit var rootView: View
    @JvmField
    var confirmListener: OnConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_permission_request, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneLayout = rootView.findViewById<TextView>(R.id.permission_phone)
        phoneLayout.visibility = if(permissionList.contains(Manifest.permission.CALL_PHONE))View.VISIBLE else View.GONE
        val smsLayout = rootView.findViewById<TextView>(R.id.permission_setting)
        // This row is keyed on the Settings.ACTION_MANAGE_WRITE_SETTINGS action string rather than
        // a Manifest permission, so callers must put that exact string in the list for the row to
        // appear.
        smsLayout.visibility = if(permissionList.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS))View.VISIBLE else View.GONE
        val storeLayout = rootView.findViewById<TextView>(R.id.permission_storage)
        // One storage row stands for both permissions: either read or write storage in the list
        // makes it visible.
        storeLayout.visibility = if(permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))View.VISIBLE else View.GONE
        val locationLayout = rootView.findViewById<TextView>(R.id.permission_location)
        // Location works the same way, where coarse or fine location shows the single row.
        locationLayout.visibility = if(permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION))View.VISIBLE else View.GONE

        rootView.findViewById<TextView>(R.id.confirm_tv).setOnClickListener(PermissionRequestConfirmListener(this))
    }

    interface OnConfirmListener{
        fun onConfirm()
    }

}
