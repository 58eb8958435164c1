/*
 * Input callback that shows a confirmed name in the dialog's ringtone name text and stores it in
 * ringListDetails, which must be non-null by then.
 */
package app.media.save

import com.qg.music.wanneng.dialog.AddRingListDialogKt

/**
 * RingListNameListener() 编辑铃声列表名称的监听函数
 */
class RingListNameListener(val dialog: AddRingListDialogKt) :
    InputDialog.InputCallback {

    override fun onConfirm(result: String) {
        dialog.binding.ringtoneNameText.text = result
        // 向列表详情中保存新的铃声列表名称
        dialog.ringListDetails!!.ringtoneName = result
    }
}
