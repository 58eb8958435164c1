/*
 * Shows a three-column grid of media items fetched from the server through
 * ServerApi.getUploadResources for the type argument. Each request, the first at the end of
 * onCreateView and later ones from pull-to-refresh or load-more, hands its result to a new
 * UploadResponseListener that is given this fragment. Tapping an item opens
 * WallpaperDetailsActivity with the current mediaList, the position and the type as extras.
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
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.adapter.MyCollectWallpaperListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;

import app.listeners.UploadResponseListener;

public class MyUploadResourcesFragment extends Fragment {

    public RecyclerView recyclerView;
    public int type = 0;
    public MyCollectWallpaperListAdapter adapter;
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;

    public boolean isLoading = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_data, null);

        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        // Without arguments type stays 0, and that 0 is what the adapter and the server request
        // receive.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }

        mediaList.clear();
        adapter = new MyCollectWallpaperListAdapter(mediaList, type);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the adapter's data and re-enables load-more before asking again,
                // so old rows are gone before the new request goes out.
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                ServerApi.getUploadResources(type, 0, new UploadResponseListener(MyUploadResourcesFragment.this));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more sends the same type and 0 as the first request, and only while
                // the adapter's loadMoreEnabled flag is set.
                if (adapter.loadMoreEnabled) {
                    ServerApi.getUploadResources(type, 0, new UploadResponseListener(MyUploadResourcesFragment.this));
                }
            }
        }, recyclerView);

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), WallpaperDetailsActivity.class)
                        .putExtra("list", mediaList)
                        .putExtra("position", position).putExtra("type", type));
            }
        };

        // The first request goes out only after the adapter and all its listeners are set up.
        ServerApi.getUploadResources(type, 0, new UploadResponseListener(MyUploadResourcesFragment.this));
        return view;
    }

}
