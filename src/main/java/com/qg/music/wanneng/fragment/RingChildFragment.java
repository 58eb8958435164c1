/*
 * Shows one tab of ringtones as a vertical list: for a type other than -1 it pages songs from the
 * server through ServerApi.getMusic, and for type -1 it shows the collection stored in AppPrefs
 * and highlights the host MainActivity's current song. Loading starts the first time
 * setUserVisibleHint reports the tab visible, and load-more advances page until the server reports
 * the last page. Row buttons and a popup post EB_SetRing, start PlayMusicActivity, pass
 * SetOperationBean objects to the host activity as SetOperationListener, or call toggleLike.
 * EB_UpdateCollectStatus events keep like flags in step with changes made elsewhere.
 */
package com.qg.music.wanneng.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.adapter.MusicListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MusicListBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.List;

import app.media.save.SortOptionPopup;
import app.listeners.RingChildCollectListener;
import app.callbacks.SetOperationListener;
import app.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RingChildFragment extends Fragment {

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * Read from the "type" argument; -1 selects the stored collection instead of the server, any
     * other value is sent to ServerApi.getMusic.
     */
    public int type = 0;

    /**
     * Server page number starting at 1; only the server path reads it.
     */
    public int page = 1;
    public MusicListAdapter adapter;
    public boolean isLastPage = false; //是否是最后一页
    public ArrayList<MusicBean> musicList = new ArrayList<>();

    /**
     * Set after the first visibility-triggered load so later visibility changes do not fetch page
     * 1 again, which would append duplicate rows because server results are added with addData.
     */
    public boolean hasLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !hasLoaded) {
            loadMusic();
            hasLoaded = true;
        }
        // This check is independent of the one above, so a type -1 tab reloads its stored list on
        // every hint change, whether the tab became visible or hidden.
        if (type == -1) {
            //本地的歌曲需要重新加载
            loadMusic();
        }
    }

    public MainActivity mainActivity = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mainActivity stays null under any other host, and then the tv_0 button shows no popup.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ring_child, null);
        // EventBus throws on a second registration of the same object, and onCreateView can run
        // again when the view is rebuilt, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recycler_view);

        Bundle args = getArguments();
        if (args != null) {
            // Casting the Object to int unboxes it, so when arguments exist "type" must be present
            // as an Integer or this line throws.
            type = (int) args.get("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MusicListAdapter(musicList);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and empties musicList first, because server
                // results are appended rather than replacing the list.
                page = 1;
                musicList.clear();
                RingChildFragment.this.adapter.notifyDataSetChanged();
                loadMusic();
            }
        });
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped row as selected, then opens the player with that song and the
                // adapter's whole list.
                RingChildFragment.this.adapter.setSelectedPosition(position);
                PlayMusicActivity.startWithArrayList(getActivity(), RingChildFragment.this.adapter.data.get(position),
                        (ArrayList<MusicBean>) RingChildFragment.this.adapter.data);
            }
        };
        adapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_0:
                        if (mainActivity != null) {
                            // The popup receives the song's current like flag and reports the
                            // chosen index back through onItemSelected.
                            new SortOptionPopup(getContext(), mainActivity.frameLayout, RingChildFragment.this.adapter.data.get(position).isLike(), new SortOptionPopup.SortOptionCallback() {
                                @Override
                                public void onItemSelected(int i) {
                                    switch (i) {
                                        // Index 0 posts the same EB_SetRing as the ll_ring_set
                                        // button.
                                        case 0:
                                            EventBus.getDefault().post(new EB_SetRing(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl()));
                                            break;
                                        case 1:
                                            // Index 1 sends the same SetOperationBean as
                                            // ll_set_alarm, but only when both storage permissions
                                            // are granted; otherwise it only requests them and
                                            // returns without sending the operation.
                                            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                                return;
                                            } else {
                                                ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl(), 9, 2));
                                            }
                                            break;
                                        case 2:
                                            // Index 2 matches ll_download, saving the song to the
                                            // audio history before sending the operation, under
                                            // the same permission rule as index 1.
                                            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                                                return;
                                            } else {
                                                AppPrefs.saveAudioHistory(getActivity(), RingChildFragment.this.adapter.data.get(position));
                                                ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl(), 5, 2));
                                            }
                                            break;
                                        case 3:
                                            //收藏
                                            toggleLike(RingChildFragment.this, position);
                                            break;
                                        case 4:
                                            //试听
                                            PlayMusicActivity.startWithArrayList(getActivity(), RingChildFragment.this.adapter.data.get(position),
                                                    (ArrayList<MusicBean>) RingChildFragment.this.adapter.data);
                                            break;
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.iv_listen:
                        //试听
                        PlayMusicActivity.startWithArrayList(getActivity(), RingChildFragment.this.adapter.data.get(position),
                                (ArrayList<MusicBean>) RingChildFragment.this.adapter.data);
                        break;
                    case R.id.ll_download:
                        // Saves the song to the audio history, then hands the host activity a
                        // SetOperationBean with the song's id and audio URL.
                        AppPrefs.saveAudioHistory(getActivity(), RingChildFragment.this.adapter.data.get(position));
                        ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl(), 5, 2));
                        break;
                    case R.id.ll_ring_set:
                        EventBus.getDefault().post(new EB_SetRing(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl()));
                        break;
                    // The host activity must implement SetOperationListener, or this cast throws
                    // ClassCastException.
                    case R.id.ll_set_alarm:
                        ((SetOperationListener) getActivity()).onOperation(new SetOperationBean(RingChildFragment.this.adapter.data.get(position).getId(), RingChildFragment.this.adapter.data.get(position).getAudioUrl(), 9, 2));
                        break;
                    case R.id.ll_collect:
                        //收藏
                        toggleLike(RingChildFragment.this, position);
                        break;
                }
                return false;
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多分页
                if (!isLastPage) {
                    // page is advanced before the request; onError steps it back if the request
                    // fails.
                    page++;
                    loadMusic();
                }
            }
        }, recyclerView);
        return view;
    }

    /**
     * 获取音乐
     */
    public final void loadMusic() {
        // A type -1 tab never touches the network.
        if (type == -1) {
            loadLocalMusic();
        } else {
            ServerApi.getMusic(type, page, new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    MusicListBean musicResult = (MusicListBean) result;
                    if (musicResult != null) {
                        // With a null result isLastPage keeps its previous value.
                        isLastPage = musicResult.isLastPage();
                    }
                    // Ends the pending load-more state before the new rows are appended.
                    RingChildFragment.this.adapter.loadMoreComplete();
                    if (musicResult != null && musicResult.getList() != null) {
                        RingChildFragment.this.adapter.addData(musicResult.getList());
                    }
                    swipeRefresh.setRefreshing(false);
                    // Load-more stays on only while pages remain, so this flag and the listener's
                    // isLastPage check agree.
                    adapter.setEnableLoadMore(!isLastPage);
                }

                @Override
                public void onError(String code, String msg, String path) {
                    // Stepping page back makes the next load-more retry the failed page: a failure
                    // on page 3 leaves page at 2, and the next load-more asks for 3 again. Page 1
                    // is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    RingChildFragment.this.adapter.loadMoreFail();
                    swipeRefresh.setRefreshing(false);
                }
            });
        }

    }

    public void loadLocalMusic() {

        List<MusicBean> musicBeans = AppPrefs.getMusicCollection(requireContext());

        // The stored collection replaces the list in one step and load-more is turned off, because
        // the whole collection is read at once.
        adapter.setNewData(musicBeans);
        adapter.setEnableLoadMore(false);
        swipeRefresh.setRefreshing(false);

        // The host must be MainActivity here, or the cast throws; its currentMusic decides which
        // row is highlighted.
        MusicBean music = ((MainActivity) requireActivity()).currentMusic;
        if (music != null) {
            boolean hasFound = false;
            // Matching is by id: if the current song's id equals that of the third stored entry,
            // position 2 is selected; with no match, or no current song, -1 clears the selection.
            for (int i = 0; i < musicBeans.size(); i++) {
                if (music.getId().equals(musicBeans.get(i).getId())) {
                    adapter.setSelectedPosition(i);
                    hasFound = true;
                    break;
                }
            }
            if (!hasFound) {
                adapter.setSelectedPosition(-1);
            }
        } else {
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A type -1 tab rereads the stored list on each resume so changes made while it was away
        // are shown.
        if (type == -1) {
            loadLocalMusic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateCollectStatus updateCollectStatus) {
        // Guards against an event arriving while no adapter exists.
        if (adapter != null) {
            List<MusicBean> list = adapter.data;
            // The loop does not stop at the first match, so every row with that id gets the new
            // flag and is redrawn.
            for (int i = 0; i < list.size(); i++) {
                MusicBean musicBean = list.get(i);
                if (musicBean.getId().equals(updateCollectStatus.id)) {
                    musicBean.setLike(updateCollectStatus.isCollect);
                    adapter.notifyItemChanged(i);
                }
            }
            // For the type -1 tab the list is also reread from storage, which picks up added or
            // removed entries.
            if (type == -1) {
                loadLocalMusic();
            }
        }
    }

    /**
     * 收藏或取消收藏
     * @param fragment 所在的Fragment
     * @param position 在对应适配器中的下标
     */
    public static void toggleLike(RingChildFragment fragment, int position) {
        // Sends the song with its like flag inverted; RingChildCollectListener is given this
        // fragment and the position for the response.
        ServerApi.addOperation(fragment.adapter.data.get(position), !fragment.adapter.data.get(position).isLike(), 2, new RingChildCollectListener(fragment, position));
    }
}
