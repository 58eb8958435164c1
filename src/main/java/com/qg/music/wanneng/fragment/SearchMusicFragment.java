/*
 * Shows music search results for the query typed in the host SearchActivity, and marks tracks
 * already in the saved collection as liked. searchMusic clears the list, sends the trimmed query
 * to ServerApi and fills the adapter from the returned JSON array; it runs from onCreateView, from
 * onResume and on pull-to-refresh. Tapping a row opens the player, and the row buttons set a ring,
 * toggle the collection, or pass alarm and download requests to the host activity. EventBus events
 * keep the like flags in step with changes made elsewhere, with registration lasting from
 * onCreateView to onDestroy.
 */
package com.qg.music.wanneng.fragment;

import android.content.Context;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.adapter.MusicListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.listeners.SearchCollectListener;
import app.callbacks.SetOperationListener;
import app.util.AppUtils2;
import app.util.AppPrefs;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class SearchMusicFragment extends Fragment {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ImageView emptyView;
    /**
     * Set in onAttach; the host must be a SearchActivity, or the cast there throws.
     */
    public SearchActivity activity;

    public ArrayList<MusicBean> musicList = new ArrayList<>();
    public MusicListAdapter adapter;

    /**
     * Empties the shown list at once, so the rows disappear while the request is running; the
     * request uses type 2 and the trimmed text of activity.editText.
     */
    public final void searchMusic() {
        adapter.data.clear();
        adapter.notifyDataSetChanged();
        ServerApi.getResourcesBySearch(2, activity.editText.getText().toString().trim(), new OnResponseListener() {
            @Override
            public void onSuccess(Object value) {
                // A null array leaves tempList empty, which later shows the empty view.
                JSONArray musicArray = (JSONArray) value;
                ArrayList<MusicBean> tempList = new ArrayList<>();
                if (musicArray != null) {
                    for (int i = 0; i < musicArray.length(); i++) {
                        MusicBean musicBean = null;
                        // An element that fails to parse is skipped and the other elements are
                        // kept.
                        try {
                            musicBean = AppUtils2.fromJson(musicArray.get(i).toString(), MusicBean.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (musicBean != null) {
                            tempList.add(musicBean);
                        }
                    }
                }
                // mark results that are already in the collect list
                if (getContext() == null) {
                    // If the fragment is detached, the method stops here, leaving the adapter
                    // empty and the refresh spinner running.
                    return;
                }
                List<MusicBean> musicBeans = AppPrefs.getMusicCollection(requireContext());
                // For each saved track, only the first result with the same id is marked liked;
                // for example, if two results share one saved id, only the earlier one is flagged.
                // The cost grows with the number of saved tracks times the number of results.
                for (int i = 0; i < musicBeans.size(); i++) {
                    MusicBean mm = musicBeans.get(i);
                    for (MusicBean m1 : tempList) {
                        if (m1.getId().equals(mm.getId())) {
                            m1.setLike(true);
                            break;
                        }
                    }
                }
                adapter.setNewData(tempList);
                // setNewData runs first, so the empty check sees the new rows.
                emptyView.setVisibility(adapter.data == null || adapter.data.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.loadMoreComplete();
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String errorCode, String errorMessage, String inappCode) {
                // On failure the list stays cleared from the start of searchMusic; only the
                // loading indicators are stopped.
                adapter.loadMoreComplete();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (SearchActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ring_fragment_search_music, null);
        swipeRefresh = inflate.findViewById(R.id.swipeRefresh);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        emptyView = inflate.findViewById(R.id.emptyView);
        // The guard matters because onCreateView can run again for the same instance when its view
        // is recreated, and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            int type = (int) getArguments().get("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MusicListAdapter(musicList);
        recyclerView.setAdapter(adapter);
        // Refresh clears musicList before searching, and searchMusic itself also clears
        // adapter.data.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                musicList.clear();
                searchMusic();
            }
        });
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ada, View view, int position) {
                // The player gets the tapped track and the whole result list; the cast requires
                // adapter.data to be an ArrayList.
                adapter.setSelectedPosition(position);
                PlayMusicActivity.startWithArrayList(getActivity(), adapter.data.get(position), (ArrayList<MusicBean>) adapter.data);
            }
        };
        adapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                // The listener returns false for every view id.
                switch (view.getId()) {
                    case R.id.iv_play:
                        PlayMusicActivity.startWithArrayList(getActivity(), adapter.data.get(position), (ArrayList<MusicBean>) adapter.data);
                        break;
                    case R.id.ll_ring_set:
                        // The track is saved to the history before the EB_SetRing event goes out
                        // with its id and audio URL.
                        AppPrefs.saveAudioHistory(getActivity(), adapter.data.get(position));
                        EventBus.getDefault().post(new EB_SetRing(adapter.data.get(position).getId(), adapter.data.get(position).getAudioUrl()));
                        break;
                    case R.id.ll_collect:
                        // Requests the opposite of the row's current like flag; the listener is
                        // given this fragment and the row position.
                        ServerApi.addOperation(adapter.data.get(position), !adapter.data.get(position).isLike(), 2, new SearchCollectListener(SearchMusicFragment.this, position));
                        break;
                    case R.id.ll_set_alarm:
                        ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(adapter.data.get(position).getId(), adapter.data.get(position).getAudioUrl(), 9, 2));
                        break;
                    case R.id.ll_download:
                        ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(adapter.data.get(position).getId(), adapter.data.get(position).getAudioUrl(), 5, 2));
                        break;
                }
                return false;
            }
        };
        searchMusic();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter updates here are made on the UI thread; every
     * row with the event's id is updated, not just the first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateCollectStatus event) {
        // adapter is null until onCreateView has run, so events that arrive before then are
        // ignored.
        if (adapter != null) {
            for (int i = 0; i < adapter.data.size(); i++) {
                MusicBean musicBean = adapter.data.get(i);
                if (musicBean.getId().equals(event.id)) {
                    musicBean.setLike(event.isCollect);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a fresh search on every resume, so returning from the player reloads the results
        // and their like flags; on first display it follows the search already started in
        // onCreateView.
        searchMusic();
    }

}
