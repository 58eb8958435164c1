/*
 * Receives one page of wallpaper media for the details pager. mediaType 0 expects a VideoListBean
 * and any other value an ImageListBean. The page is appended to the activity's mediaList, and the
 * pager's items are rebuilt from that whole list. Both success and error stop the pull-to-refresh
 * spinner.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.adapter.HomeViewPager2Adapter;
import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

/**
 * 获取壁纸列表的回调
 */
public class WallpaperListResponseListener implements OnResponseListener {


    public final WallpaperDetailsActivity activity;

    /**
     * 构造函数，传入WallpaperDetailsActivity实例
     * @param activity WallpaperDetailsActivity实例
     */
    public WallpaperListResponseListener(WallpaperDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取壁纸列表失败时的回调
     */
    @Override
    public void onError(String errno, String msg, String url) {
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 获取壁纸列表成功时的回调
     * @param object 获取到的壁纸列表数据
     */
    @Override
    public void onSuccess(Object object) {
        ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
        // The cast must match mediaType; another response type throws ClassCastException, while a
        // null response leaves the page empty.
        if (activity.mediaType == 0) {
            VideoListBean videoParent = (VideoListBean) object;
            if (videoParent != null) {
                // loading receives the page's last-page flag, so true here means the server
                // reported this as the final page.
                activity.loading = videoParent.isLastPage();
                mediaList = videoParent.getList();
            }
        } else {
            ImageListBean imageParent = (ImageListBean) object;
            if (imageParent != null) {
                activity.loading = imageParent.isLastPage();
                mediaList = imageParent.getPhotoList();
            }
        }
        // A null or empty page changes nothing, so the adapter keeps its items and only the
        // spinner stops.
        if (mediaList != null && mediaList.size() > 0) {
            activity.mediaList.addAll(mediaList);
            HomeViewPager2Adapter pagerAdapter = activity.pagerAdapter;
            ArrayList<MediaDetailsInfo> allMedia = activity.mediaList;
            if (allMedia != null) {
                // The adapter's items are replaced by the full accumulated list rather than
                // appended to, so both lists stay equal in order and size; e.g. after pages of 10
                // and 8 items the adapter holds 18.
                pagerAdapter.items.clear();
                pagerAdapter.items.addAll(allMedia);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
