/*
 * Network response listener for a collect toggle on the play screen. It toasts the outcome, and
 * only on success it flips the current song's like flag and broadcasts the change.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

import org.greenrobot.eventbus.EventBus;

public class CollectStatusResponseListener implements OnResponseListener {
    public final PlayMusicActivity activity;

    public CollectStatusResponseListener(PlayMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String detail) {
        AppUtils2.showToast(activity, "操作失败！");
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils2.showToast(activity, "操作成功！");
        //切换收藏状态并发出更新事件
        activity.currentMusic.setLike(!activity.currentMusic.isLike());
        // Posted after the flip, so subscribers receive the new like value together with the song
        // id.
        EventBus.getDefault().post(new EB_UpdateCollectStatus(2, activity.currentMusic.getId(), activity.currentMusic.isLike()));
    }
}
