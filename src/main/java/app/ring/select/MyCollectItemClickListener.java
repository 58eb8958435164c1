package app.ring.select;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.adapter.MyCollectMusicListAdapter;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.fragment.MyCollectRingFragment;

import java.util.ArrayList;

public final class MyCollectItemClickListener implements View.OnClickListener {
    public final MyCollectMusicListAdapter adapter;
    public final MusicBean item;

    public MyCollectItemClickListener(MyCollectMusicListAdapter adapter, MusicBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        MyCollectMusicListAdapter myCollectMusicListAdapter = this.adapter;
        MusicBean musicBean = this.item;
        MyCollectMusicListAdapter.Callback2 callback2 = myCollectMusicListAdapter.callback;
        if (callback2 != null) {
            // callback must be a MyCollectRingFragment.CollectItemCallback; any other Callback2
            // implementation fails this cast.
            MyCollectRingFragment.CollectItemCallback fragmentCallback = (MyCollectRingFragment.CollectItemCallback) callback2;
            // The list comes from the fragment's adapter, not from the adapter this listener was
            // built with.
            FragmentActivity activity = fragmentCallback.this$0.getActivity();
            MyCollectMusicListAdapter fragmentAdapter = fragmentCallback.this$0.adapter;
            // 以收藏列表的副本打开播放页
            ArrayList<MusicBean> list = new ArrayList<>();
            // The player gets its own list, so later edits to musicList do not change it.
            list.addAll(fragmentAdapter.musicList);
            PlayMusicActivity.startWithArrayList(activity, musicBean, list);
        }
    }
}
