/*
 * Shows one category's media as a paged three-column grid, fetched from the server or, when
 * categoryId is -1, read from the locally saved collection instead. onCreateView reads type and
 * categoryId from the arguments and builds the adapter over dataList. It wires pull-to-refresh and
 * load-more so both go through loadData with the current page, then starts the first load. On
 * success, each server page is shuffled, its items are marked liked when their id is in the saved
 * collection, and they are appended; lastPage then decides whether load-more stays on. For the
 * collection category, onResume and onHiddenChanged read the local list again.
 */
package com.qg.music.wanneng.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.adapter.CategoryChildListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;
import java.util.Collections;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class CategoryChildFragment extends Fragment {

    public CategoryChildListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passed to both the adapter and the server call; 0 makes the success callback cast the result
     * to VideoListBean, any other value to ImageListBean.
     */
    public int type = 0;

    /**
     * Handed to the adapter at creation; the span lookup and the item click both index it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    public ArrayList<MediaDetailsInfo> dataList = new ArrayList<>();

    /**
     * One-based page number sent to the server: refresh resets it to 1, load-more adds one, and a
     * failed load past page 1 takes it back.
     */
    public int page = 1;
    /**
     * Last-page flag from the most recent successful response; true turns load-more off.
     */
    public boolean lastPage = false;
    /**
     * The value -1 routes every load to loadLocalData instead of the server.
     */
    public int categoryId = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_recyclerview, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("categoryId");
        }
        // dataList is a field and outlives the view, so a recreated view would otherwise start
        // with the previous view's items.
        dataList.clear();
        adapter = new CategoryChildListAdapter(dataList, type);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Layout type 0 spans all three columns and gets a row to itself; any other type
                // spans one, so three of them share a row.
                return dataList.get(i).getLayoutType() == 0 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops all shown items, re-enables paging and restarts from page 1
                // before loading.
                adapter.data.clear();
                adapter.setEnableLoadMore(true);
                page = 1;
                loadData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is only advanced while load-more is enabled, so no request goes past
                // the last page.
                if (adapter.loadMoreEnabled) {
                    page++;
                    loadData();
                }
            }
        }, recyclerView);

        adapter.onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // Guards against a click position that no longer lines up with dataList, showing a
                // toast instead of throwing.
                if (dataList == null || i >= dataList.size() || dataList.get(i) == null) {
                    AppUtils2.showToast(requireContext(), "出现异常，请稍后重试");
                    return;
                }
                // Only full-width items open the detail screen, which receives the whole list, the
                // clicked index, the current page and the category.
                if (dataList.get(i).getLayoutType() == 0) {
                    MediaDetailsActivity.launch(getActivity(), type, dataList, i, page, categoryId);
                }

            }
        };
        loadData();
        return view;
    }

    public final void loadData() {
        // The local collection needs no request and no paging, so it short-circuits here.
        if(categoryId == -1){
            loadLocalData();
            return;
        }
        ServerApi.getResourceListByCategoryId(type, page, categoryId, new OnResponseListener() {
            @Override
            public void onError(String code, String msg, String response) {
                swipeRefreshLayout.setRefreshing(false);
                // The failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Object result) {
                // Starts empty so that a null bean falls through to the empty-page branch below.
                ArrayList<MediaDetailsInfo> infoArrayList = new ArrayList<>();
                if (type == 0) {
                    VideoListBean videoInfo = (VideoListBean) result;
                    if (videoInfo != null) {
                        lastPage = videoInfo.isLastPage();
                        infoArrayList = videoInfo.getList();
                    }
                } else {
                    ImageListBean imageInfo = (ImageListBean) result;
                    if (imageInfo != null) {
                        lastPage = imageInfo.isLastPage();
                        infoArrayList = imageInfo.getPhotoList();

                    }
                }
                if (infoArrayList != null && infoArrayList.size() > 0) {
                    adapter.loadMoreComplete();
                    int size = infoArrayList.size();
                    // The order within the page is randomised; earlier pages already in the
                    // adapter keep their order.
                    Collections.shuffle(infoArrayList);

                    // The collection is read once per page; each item's like flag is reset and
                    // then set if any saved item has the same id. For example, with 20 items and 5
                    // saved, that is at most 100 id comparisons.
                    ArrayList<MediaDetailsInfo> collectionInfos = AppPrefs.getWallpaperCollection(MyApplication.getInstance());
                    for (int i = 0; i< infoArrayList.size(); i++) {
                        infoArrayList.get(i).setLike(false);
                        for (int j = 0; j < collectionInfos.size(); j++) {
                            if (collectionInfos.get(j).getId().equals(infoArrayList.get(i).getId())) {
                                infoArrayList.get(i).setLike(true);
                                break;
                            }
                        }
                    }
                    adapter.addData(infoArrayList);

                } else {
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(false);
                }
                // Load-more state is set from lastPage in both branches; when the result bean is
                // null, lastPage keeps its value from the previous page.
                adapter.setEnableLoadMore(!lastPage);
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("TAG", "onHiddenChanged: ");
        // For the collection category, the list is read again whenever the hidden state changes
        // either way.
        if(categoryId == -1){
            loadLocalData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: ");
        if(categoryId == -1){
            loadLocalData();
        }
    }

    /**
     * Replaces dataList with the saved collection, gives it to the adapter as new data, switches
     * off load-more and stops any refresh spinner. requireContext means the fragment must be
     * attached when this runs.
     */
    public void loadLocalData(){
        ArrayList<MediaDetailsInfo> collectionInfos = AppPrefs.getWallpaperCollection(requireContext());
        dataList.clear();
        dataList.addAll(collectionInfos);
        adapter.setNewData(dataList);
        adapter.setEnableLoadMore(false);
        swipeRefreshLayout.setRefreshing(false);
    }


}
