/*
 * Input callback that writes a confirmed description into the dialog's description text and into
 * ringListDetails, which must be non-null.
 */
package app.media.save

import com.qg.music.wanneng.dialog.AddRingListDialogKt

/**
 * RingListDescListener() 编辑铃声列表描述的监听函数
 */
class RingListDescListener(val dialog: AddRingListDialogKt) : InputDialog.InputCallback {

    override fun onConfirm(result: String) {
        dialog.binding.descriptionText.text = result
        // 向列表详情中保存新的描述
        dialog.ringListDetails!!.description = result
    }
}
