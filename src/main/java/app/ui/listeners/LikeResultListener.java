/*
 * Handles the reply to a like or unlike request sent from SearchMusicActivity for one result row.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

public class LikeResultListener implements OnResponseListener {
    private final SearchMusicActivity activity;
    private final int position;
    public LikeResultListener(SearchMusicActivity activity, int position) {
        this.activity = activity; this.position = position;
    }
    @Override public void onError(String code, String expMsg, String respMsg) { AppUtils2.showToast(activity, "操作失败！"); }
    @Override public void onSuccess(Object response) {
        AppUtils2.showToast(activity, "操作成功！");
        // The local like flag is flipped only after the server succeeds, so it stays in step with
        // the request. position must still point at the same item in musicAdapter.data.
        activity.musicAdapter.data.get(position).setLike(!activity.musicAdapter.data.get(position).isLike());
        activity.musicAdapter.notifyItemChanged(position);
    }
}
