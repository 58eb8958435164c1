/*
 * Connects a row tap in RingListDetailsActivity to the player screen, reading both the tapped item
 * and the queue from one list held by the activity's adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Tapping a row plays that item with the adapter's whole list as the queue. The adapter argument
 * is ignored in favour of activity.adapter, and the raw cast needs data to be an ArrayList at
 * runtime.
 */
public class RingListSongClickListener implements BaseQuickAdapter.OnItemClickListener {


    /**
     * The adapter read on each tap and the context that starts the player both come from this
     * activity.
     */
    public final RingListDetailsActivity activity;

    /**
     * 构造函数
     * @param activity RingListDetailsActivity 实例
     */
    public RingListSongClickListener(RingListDetailsActivity activity) {
        // position must be a valid index into activity.adapter.data; an index out of range throws
        // from get.
        this.activity = activity;
    }

    /**
     * 当某个item被点击时，启动PlayMusicActivity
     * @param adapter    当前BaseQuickAdapter实例
     * @param view       被点击的View
     * @param position   被点击的item的位置
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 调用PlayMusicActivity.startWithArrayList()方法启动PlayMusicActivity
        PlayMusicActivity.startWithArrayList(activity, activity.adapter.data.get(position), (ArrayList) activity.adapter.data);
    }
}
