/*
 * Handles a page of home-feed results for HomeChildFragment. On success it casts the response by
 * the fragment's type (0 means a VideoListBean, anything else an ImageListBean), appends the items
 * to the fragment's mediaList and hands that list to the adapter. Success and error both stop the
 * swipe-refresh spinner. A refresh is recognised only by the spinner still showing, so it must be
 * on when onSuccess runs for the old items to be dropped.
 */
package app.listeners;

import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.fragment.HomeChildFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class HomeChildDataListener implements OnResponseListener {
    public final HomeChildFragment homeChildFragment;

    public HomeChildDataListener(HomeChildFragment homeChildFragment) {
        this.homeChildFragment = homeChildFragment;
    }

    @Override
    public void onError(String code, String message, String excuteID) {
        // An error leaves the list and adapter as they were; only the spinner stops.
        homeChildFragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object response) {
        boolean refreshing = homeChildFragment.swipeRefreshLayout.isRefreshing();
        // During a refresh the old items, adapter ids and cached fragments are dropped, so the new
        // page replaces the list instead of extending it.
        if (refreshing) {
            homeChildFragment.mediaList.clear();
            homeChildFragment.adapter.itemIds.clear();
            homeChildFragment.adapter.fragments.clear();
        }
        ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
        if (homeChildFragment.type == 0) {
            VideoListBean videoListBean = (VideoListBean) response;
            if (videoListBean != null) {
                videoListBean.isLastPage();
                mediaList = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) response;
            if (imageListBean != null) {
                imageListBean.isLastPage();
                mediaList = imageListBean.getPhotoList();
            }
        }
        // A null or empty page adds nothing; after a refresh the adapter still gets the cleared list.
        if (mediaList != null && mediaList.size() > 0) {
            // oldSize is only printed, as the count before this page is appended.
            int oldSize = homeChildFragment.mediaList.size();
            homeChildFragment.mediaList.addAll(mediaList);
            homeChildFragment.mediaList = homeChildFragment.mediaList == null ? null : homeChildFragment.mediaList;
            System.out.println("oldSize = " + oldSize);

            homeChildFragment.adapter.updateItems(homeChildFragment.mediaList);
        } else if (refreshing) {
            homeChildFragment.adapter.updateItems(homeChildFragment.mediaList);
        }
        // Stopped last, since isRefreshing above is what marks this call as a refresh.
        homeChildFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
