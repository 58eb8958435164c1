/*
 * Shows a two-column grid of media items read from local preferences: the collected wallpapers, or
 * the video history when the isFromHistory argument is set. onCreateView builds a
 * MyCollectWallpaperListAdapter over mediaList with the type argument and wires pull-to-refresh,
 * optional load-more and item clicks. onResume then calls loadData, the one place where the grid's
 * contents are rebuilt. Tapping an item opens MediaDetailsActivity with the type, the current
 * mediaList and the tapped position.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.adapter.MyCollectWallpaperListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;

import java.util.ArrayList;

import app.util.AppPrefs;

public class MyCollectWallpaperFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Taken from the "type" argument, 0 when absent; it goes both to the adapter and to the
     * details screen.
     */
    public int type = 0;
    public MyCollectWallpaperListAdapter adapter;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public int page = 1;
    public boolean fromHistory = false;
    public ImageView emptyView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_data, null);

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            fromHistory = args.getBoolean("isFromHistory");
        }

        mediaList.clear();
        adapter = new MyCollectWallpaperListAdapter(mediaList, type);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over: page back to 1, the adapter's data emptied and load-more
                // enabled, then loadData refills the grid and stops the spinner.
                page = 1;
                adapter.data.clear();
                adapter.setEnableLoadMore(true);

                loadData();
            }
        });
        // History lists get no load-more listener, so scrolling to their end never triggers
        // another load.
        if (!fromHistory) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Guarded by the adapter's loadMoreEnabled flag; note that each loadData call
                    // passes false to setEnableLoadMore.
                    if (adapter.loadMoreEnabled) {
                        page++;
                        loadData();
                    }
                }
            }, recyclerView);
        }

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mediaList is read at click time, so in the history path the list that loadData
                // put into the field is the one passed on.
                MediaDetailsActivity.launch(getActivity(), type, mediaList, position, -1, 0);
            }
        };

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes to the stored collection or history show up when
        // the user returns to this screen.
        loadData();
    }

    public final void loadData() {
        // Emptying the field first makes the collection path rebuild from scratch; in the history
        // path the field is then replaced outright by the stored history list.
        mediaList.clear();
        if (!fromHistory) {
            ArrayList<MediaDetailsInfo> wallpaperBeans = AppPrefs.getWallpaperCollection(requireActivity());
            // Every collected wallpaper is shown as liked.
            for (int i = 0; i < wallpaperBeans.size(); i++) {
                wallpaperBeans.get(i).setLike(true);
            }
            mediaList.addAll(wallpaperBeans);
            adapter.setNewData(mediaList);
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        } else {
            mediaList = AppPrefs.getVideoHistory(getActivity());
            adapter.setNewData(mediaList);
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
            // Only the history path toggles the empty view; it shows when the stored history is
            // null or has no items.
            emptyView.setVisibility(mediaList == null || mediaList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

}
