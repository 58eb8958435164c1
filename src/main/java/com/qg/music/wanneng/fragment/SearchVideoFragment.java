/*
 * Shows search results for the text typed in the hosting SearchActivity as a three-column grid,
 * and fetches them through ServerApi when the view is created and again on pull-to-refresh. Each
 * fetch parses the returned JSON array into MediaDetailsInfo entries and marks those already in
 * the saved wallpaper collection as liked. It then replaces the items list, which the adapter, the
 * span lookup and the click handler all index by position. The "type" and "categoryId" arguments
 * are read once and passed on to the adapter and the details screen.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.adapter.SearchVideoAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import app.util.AppPrefs;
import app.util.AppUtils2;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 搜索界面视频
 */
public class SearchVideoFragment extends Fragment {

    public int type = 0;//数据来源
    public SearchVideoAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Positions in this list must match what the adapter shows, since the span lookup and the
     * click handler index it directly.
     */
    public ArrayList<MediaDetailsInfo> items = new ArrayList<>();
    public int page = 1;//分页
    public int categoryId = 0;//分类id
    public ImageView emptyView;
    public SearchActivity activity;//做搜索


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a SearchActivity; any other host
        // throws ClassCastException here.
        activity = (SearchActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_video, null);
        recyclerView = root.findViewById(R.id.rv_search_video);
        refreshLayout = root.findViewById(R.id.search_video_srf);
        emptyView = root.findViewById(R.id.img_empty);

        // Without arguments, type and categoryId keep their default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
        }
        items.clear();
        adapter = new SearchVideoAdapter(items, type);//初始化适配器

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);//初始化网格布局
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Layout type 0 fills all 3 columns, and any other type takes one, so three share
                // a row; for example, types [0,1,1,1] give one full row, then a row of three.
                return items.get(i).getLayoutType() == 0 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                loadSearchResults();
            }
        });
        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter,View view2, int position) {
                // Only full-width entries open details; the whole list and the clicked position
                // are handed over.
                if (items.get(position).getLayoutType() == 0) {
                    MediaDetailsActivity.launch(getActivity(), type, items, position, page, categoryId);
                }
            }
        };

        // The first fetch starts only after refreshLayout and emptyView are assigned, so its
        // callbacks can use them.
        loadSearchResults();

        return root;
    }


    /**
     * Empties the grid, then searches for the trimmed text of the host's search box; both
     * callbacks stop the refresh spinner and end the load-more state.
     */
    public final void loadSearchResults() {
        adapter.data.clear();
        adapter.notifyDataSetChanged();
        ServerApi.getResourcesBySearch(0, activity.editText.getText().toString().trim(), new OnResponseListener() {
            @Override
            public void onError(String resultCode,String url,String detailMessage) {
                refreshLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }
            @Override
            public void onSuccess(Object result) {
                JSONArray array = (JSONArray) result;
                ArrayList<MediaDetailsInfo> newItems = new ArrayList<>();
                // A null result counts as no hits, and an element that fails to parse is skipped
                // without losing the rest.
                if (array!=null) {
                    for (int i = 0; i < array.length(); i++) {
                        MediaDetailsInfo info = null;
                        try {
                            info = AppUtils2.fromJson(array.get(i).toString(),MediaDetailsInfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (info!=null) {
                            newItems.add(info);
                        }
                    }
                }
                Context context = getContext();
                // If the fragment is no longer attached, the response is dropped before
                // preferences or views are touched.
                if (context == null) {
                    return;
                }
                ArrayList<MediaDetailsInfo> mediaList = AppPrefs.getWallpaperCollection(context);
                for (int i = 0; i < mediaList.size(); i++) {
                    MediaDetailsInfo media = mediaList.get(i);
                    // Because of the break, each saved item marks only the first new item with its
                    // id; with new ids [a, a] and a saved, only the first is liked.
                    for (MediaDetailsInfo n : newItems) {
                        if (n.getId().equals(media.getId())) {
                            n.setLike(true);
                            break;
                        }
                    }
                }
                items.clear();
                items.addAll(newItems);
                adapter.setNewData(items);
                // The placeholder shows only when the adapter holds no rows.
                emptyView.setVisibility((adapter.data == null || adapter.data.size() == 0) ? View.VISIBLE : View.GONE);
                adapter.loadMoreComplete();
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
