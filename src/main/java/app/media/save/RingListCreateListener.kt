package app.media.save

import app.util.AppUtils2
import com.qg.music.wanneng.dialog.AddRingListDialogKt
import com.qg.music.wanneng.net.interceptors.OnResponseListener

/**
 * RingListCreateListener() 网络请求创建铃声列表的回调函数
 */
class RingListCreateListener(val dialog: AddRingListDialogKt) : OnResponseListener {
    /**
     * 创建成功：回调处理
     */
    override fun onSuccess(any: Any?) {
        // The success and error paths run the same steps: toast, listener, then dismiss.
        AppUtils2.showToast(dialog.requireContext(), "新建铃单成功！")
        // 只要接口请求返回了，就刷新铃声列表。无论成功失败
        dialog.listener?.onConfirm()
        // requireContext runs before dismiss. It throws if the dialog is no longer attached.
        dialog.dismiss()
    }

    /**
     * 创建失败：
     */
    override fun onError(code: String?, message: String?, data: String?) {
        AppUtils2.showToast(dialog.requireContext(), "新建铃单失败！")
        // 只要接口请求返回了，就刷新铃声列表。无论成功失败
        dialog.listener?.onConfirm()
        dialog.dismiss()
    }
}
