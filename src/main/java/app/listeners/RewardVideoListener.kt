/*
 * Reacts to reward video ad callbacks for the local music screen: showing and closing do nothing,
 * while an error (after logging) and a success show the same toast.
 */
package app.listeners

import android.util.Log
import ad.callback.AdListener
import app.util.AppUtils2
import com.qg.music.wanneng.fragment.LocalMusicFragment

class RewardVideoListener(val activity: LocalMusicFragment): AdListener {
    override fun show() {
    }

    override fun onClose() {
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        Log.d("zyz", "激励视频 error: $errorCode $errorMsg")
        AppUtils2.showToast(activity.requireContext(), "已领取")
    }

    override fun success() {
        AppUtils2.showToast(activity.requireContext(), "已领取")
    }

}
