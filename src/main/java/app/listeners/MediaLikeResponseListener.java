/*
 * Completes a like or unlike request for MediaChildAdFragment. On success it flips the item's like
 * flag, moves the like counter up or down by one, shows a toast, sets the fav_v view's selected
 * state and posts an EB_WallpaperStatus event with the item id and new state. On error it only
 * shows a failure toast.
 */
package app.listeners;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.bean.EB_WallpaperStatus;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.greenrobot.eventbus.EventBus;

import java.math.BigInteger;

import app.util.AppUtils2;

public class MediaLikeResponseListener implements OnResponseListener {
    public final MediaChildAdFragment mediaChildAdFragment;

    public MediaLikeResponseListener(MediaChildAdFragment mediaChildAdFragment) {
        this.mediaChildAdFragment = mediaChildAdFragment;
    }

    @Override
    public void onError(String code, String message, String excuteID) {
        AppUtils2.showToast(mediaChildAdFragment.getActivity(), "操作失败！");
    }

    @Override
    public void onSuccess(Object response) {
        // The flag is flipped rather than read from the response, so each success must answer
        // exactly one toggle request.
        mediaChildAdFragment.mediaInfo.setLike(!mediaChildAdFragment.mediaInfo.isLike());
        if (mediaChildAdFragment.mediaInfo.isLike()) {
            // likeCount is held as a decimal string and changed through BigInteger, so "41"
            // becomes "42" on like and returns to "41" on unlike. A non-numeric string throws
            // NumberFormatException.
            mediaChildAdFragment.likeCount = new BigInteger(mediaChildAdFragment.likeCount).add(BigInteger.ONE).toString();
        } else {
            mediaChildAdFragment.likeCount = new BigInteger(mediaChildAdFragment.likeCount).subtract(BigInteger.ONE).toString();
        }
        AppUtils2.showToast(mediaChildAdFragment.getActivity(), "操作成功！");

        mediaChildAdFragment.rootView.findViewById(R.id.fav_v).setSelected(mediaChildAdFragment.mediaInfo.isLike());
        EventBus.getDefault().post(new EB_WallpaperStatus(0, mediaChildAdFragment.mediaInfo.getId(), mediaChildAdFragment.mediaInfo.isLike()));
    }
}
