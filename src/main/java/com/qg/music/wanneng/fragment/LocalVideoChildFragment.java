/*
 * Shows resources of the "type" argument in a three-column grid, backed by HomeListAdapter over
 * videoList. Items are requested through ServerApi with a LocalVideoResponseListener that is given
 * this fragment. Requests are made on creation, on pull-to-refresh, and when the adapter asks for
 * more while load-more is enabled. Tapping an item opens VideoDetailsActivity for type 0, or
 * ImageDetailsActivity otherwise, and passes the whole list and the tapped position.
 */
package com.qg.music.wanneng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.ImageDetailsActivity;
import com.qg.music.wanneng.activity.VideoDetailsActivity;
import com.qg.music.wanneng.adapter.HomeListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;

import app.listeners.LocalVideoResponseListener;

/**
 * 本地视频碎片
 */
public class LocalVideoChildFragment extends Fragment {

    /**
     * Stays 0 when no arguments are set, which sends taps to VideoDetailsActivity.
     */
    public int type = 0;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<MediaDetailsInfo> videoList = new ArrayList<>();
    public HomeListAdapter listAdapter;


    public LocalVideoChildFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, null);
        recyclerView = view.findViewById(R.id.rv_main_list);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        // The list is a field and outlives the view, so it is emptied each time the view is
        // rebuilt.
        videoList.clear();

        listAdapter = new HomeListAdapter(videoList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the grid and re-enables load-more before asking for the first batch
                // again.
                videoList.clear();
                listAdapter.notifyDataSetChanged();
                listAdapter.setEnableLoadMore(true);
                ServerApi.getResourceListByType(type, new LocalVideoResponseListener(LocalVideoChildFragment.this));
            }
        });


        //加载更多
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests are only made while the adapter's loadMoreEnabled flag is set.
                if (listAdapter.loadMoreEnabled) {
                    ServerApi.getResourceListByType(type, new LocalVideoResponseListener(LocalVideoChildFragment.this));
                }
            }
        }, recyclerView);

        listAdapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {
                    // The list goes through the Serializable overload of putExtra, so every
                    // MediaDetailsInfo in it must be serializable at runtime.
                    startActivity(new Intent(getActivity(), VideoDetailsActivity.class)
                            .putExtra("videos", videoList)
                            .putExtra("position", position));
                } else {
                    startActivity(new Intent(getActivity(), ImageDetailsActivity.class)
                            .putExtra("videos", videoList)
                            .putExtra("position", position));
                }

            }
        };

        ServerApi.getResourceListByType(type, new LocalVideoResponseListener(this));
        return view;
    }
}
