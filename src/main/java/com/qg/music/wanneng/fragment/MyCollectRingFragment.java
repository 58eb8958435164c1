/*
 * Shows a vertical list of songs read from local preferences: either the saved audio history or
 * the collected songs, chosen by the isFromHistory argument. onCreateView wires a
 * LinearLayoutManager and a MyCollectMusicListAdapter over musicList, then calls loadData, which
 * refills the adapter's list and notifies it. While the fragment is registered on the default
 * EventBus, each EB_UpdateCollectStatus event reruns loadData on the main thread, so the list
 * follows collect changes made elsewhere. Registration happens in onCreateView and ends in
 * onDestroy.
 */
package com.qg.music.wanneng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MyCollectMusicListAdapter;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectRingFragment extends Fragment {

    public RecyclerView recyclerView;
    public MyCollectMusicListAdapter adapter;
    public boolean fromHistory = false;
    public ImageView emptyView;

    public ArrayList<MusicBean> musicList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ring_collect, null);
        // EventBus throws if an object registers twice, and onCreateView can run again for the
        // same fragment when its view is rebuilt, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);

        // Without arguments, fromHistory stays false and the collected songs are shown.
        Bundle args = getArguments();
        if (args != null) {
            ((Integer) args.get("type")).intValue();
            fromHistory = args.getBoolean("isFromHistory");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets musicList and a callback that only holds this fragment.
        adapter = new MyCollectMusicListAdapter(requireContext(), musicList, new CollectItemCallback(this));
        recyclerView.setAdapter(adapter);
        loadData();
        return view;
    }

    public final void loadData() {
        // The history path shows the downloaded songs and is the only path that toggles the empty
        // view.
        if (fromHistory) {
            adapter.musicList.clear();
            adapter.musicList.addAll(AppPrefs.getAudioHistory(requireActivity()));
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(musicList == null || musicList.size() == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        List<MusicBean> musicBeans = AppPrefs.getMusicCollection(requireActivity());
        // Every entry of the collection is marked liked before display, so each row shows the
        // collected state.
        for (int i = 0; i < musicBeans.size(); i++) {
            musicBeans.get(i).setLike(true);
        }
        // Clearing before addAll makes each call replace the list rather than append, so repeated
        // events never duplicate rows.
        adapter.musicList.clear();
        adapter.musicList.addAll((ArrayList<MusicBean>) musicBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; after this no more collect events reach
        // loadData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateCollectStatus updateCollectStatus) {
        loadData();
    }


    /** The list's callback: the fragment that shows the list. */
    public static class CollectItemCallback implements MyCollectMusicListAdapter.Callback2 {
        public final MyCollectRingFragment fragment;

        public CollectItemCallback(MyCollectRingFragment fragment) {
            this.fragment = fragment;
        }
    }
}
