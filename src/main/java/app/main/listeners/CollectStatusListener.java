/*
 * Network response callback for a like request. It shows a failure or success toast, and on
 * success it flips the current song's like flag and posts the new state on the default EventBus.
 */
package app.main.listeners;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils2;

/** 收藏状态更新 */
public class CollectStatusListener implements OnResponseListener {
    public final MainActivity activity;

    public CollectStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message, String exception) {
        AppUtils2.showToast(activity, "操作失败！");
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils2.showToast(activity, "操作成功！");
        // Toggles the stored flag, so each success inverts it: a liked song becomes unliked.
        // activity.currentMusic must be non-null here.
        activity.currentMusic.setLike(!activity.currentMusic.isLike());
        // Posts the updated like state, with type 2, via the default EventBus.
        EventBus.getDefault().post(new EB_UpdateCollectStatus(2, activity.currentMusic.getId(), activity.currentMusic.isLike()));
    }
}
