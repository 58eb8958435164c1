/*
 * TextWatcher that updates the dialog's character counter from its name field after every edit.
 */
package app.media.save

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.qg.music.wanneng.databinding.DialogAddRingListBinding
import com.qg.music.wanneng.dialog.AddRingListDialogKt

/**
 * RingListNameWatcher() 铃单名称字符计数
 */
class RingListNameWatcher(val dialog: AddRingListDialogKt) : TextWatcher {
    /**
     * Read through the dialog on each access, so it always uses the binding the dialog holds at
     * that moment.
     */
    val binding: DialogAddRingListBinding
        get() = dialog.binding

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * 实时监听输入文本长度，更新字符计数器（最多 12 个字符）
     */
    override fun afterTextChanged(s: Editable) {
        // Reads etName rather than s, so empty text shows "0/12" and "abc" shows "3/12". The 12 is
        // only displayed here, not enforced.
        if (TextUtils.isEmpty(binding.etName.text.toString())) {
            // 显示当前输入字符数（最多 12 个字符）
            binding.countText.text = "0/12"
        } else {
            binding.countText.text = "${binding.etName.text.toString().length}/12"
        }
    }
}
