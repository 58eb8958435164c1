/*
 * Opens the music player for a tapped recommendation, passing the tapped bean and the whole
 * recommendation list.
 */
package app.listeners;

import android.view.View;

import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.fragment.RingFragment;

import java.util.ArrayList;

public class RingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RingFragment fragment;
    public RingItemClickListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes recommendAdapter.data rather than the adapter argument; the data list
        // is cast to ArrayList and throws if it is another List type.
        PlayMusicActivity.startWithArrayList(fragment.getActivity(),fragment.recommendAdapter.data.get(position),(ArrayList) fragment.recommendAdapter.data);
    }
}
