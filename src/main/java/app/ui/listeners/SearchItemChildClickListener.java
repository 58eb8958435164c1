/*
 * Routes clicks on child views of a SearchMusicActivity result row by view id. The download and
 * alarm buttons hand a SetOperationBean to the activity. Collect sends a like toggle through
 * ServerApi, answered by LikeResultListener. Play opens PlayMusicActivity with the whole result
 * list. Ring-set records history and posts an EB_SetRing event. Any other id does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchMusicActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.util.AppPrefs;

public class SearchItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private final SearchMusicActivity activity;
    public SearchItemChildClickListener(SearchMusicActivity activity) { this.activity = activity; }
    /**
     * Dispatches on the id of the clicked child view. position must be a valid index into
     * musicAdapter.data, or get() throws.
     */
    @Override public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_download:
                // Download and alarm setting differ only in the third argument, 5 versus 9. Both
                // pass 2 as the last argument.
                activity.onOperation(new SetOperationBean(activity.musicAdapter.data.get(position).getId(), activity.musicAdapter.data.get(position).getAudioUrl(), 5, 2));
                break;
            case R.id.ll_set_alarm:
                activity.onOperation(new SetOperationBean(activity.musicAdapter.data.get(position).getId(), activity.musicAdapter.data.get(position).getAudioUrl(), 9, 2));
                break;
            case R.id.ll_collect:
                // The requested state is the negation of the current flag. The local flag is
                // flipped later, by LikeResultListener, and only on success.
                ServerApi.addOperation(activity.musicAdapter.data.get(position), !activity.musicAdapter.data.get(position).isLike(), 2, new LikeResultListener(activity, position));
                break;
            case R.id.music_play:
                // 到播放列表
                PlayMusicActivity.startWithArrayList(activity, activity.musicAdapter.data.get(position), (ArrayList<MusicBean>) activity.musicAdapter.data);
                break;
            case R.id.ll_ring_set:
                // The item is saved to audio history in AppPrefs before EB_SetRing carries its id
                // and audio URL to subscribers on the default EventBus.
                AppPrefs.saveAudioHistory(activity, activity.musicAdapter.data.get(position));
                EventBus.getDefault().post(new EB_SetRing(activity.musicAdapter.data.get(position).getId(), activity.musicAdapter.data.get(position).getAudioUrl()));
                break;
        }
        // Every branch, including unknown ids, reaches this return false.
        return false;
    }
}
