/*
 * Applies a page of media to MediaFragment. The response is a VideoListBean when type is 0 and an
 * ImageListBean otherwise. Its last-page flag goes into loaded, which stops
 * MediaPageChangeCallback from requesting more, and its items are appended to mediaList and passed
 * to the pager adapter. Success and error both stop the swipe-refresh spinner.
 */
package app.listeners;

import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.fragment.MediaFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class MediaResponseListener implements OnResponseListener {
    public final MediaFragment mediaFragment;

    public MediaResponseListener(MediaFragment mediaFragment) {
        this.mediaFragment = mediaFragment;
    }

    @Override
    public void onError(String code, String message, String excuteID) {
        // An error changes no list or paging state.
        mediaFragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object response) {
        // During a refresh the adapter's cached ids and fragments are dropped, because
        // MediaRefreshListener has already emptied the list itself.
        if (mediaFragment.swipeRefreshLayout.isRefreshing()) {
            mediaFragment.pagerAdapter.itemIds.clear();
            mediaFragment.pagerAdapter.fragments.clear();
        }
        ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
        if (mediaFragment.type == 0) {
            VideoListBean videoListBean = (VideoListBean) response;
            if (videoListBean != null) {
                mediaFragment.loaded = videoListBean.isLastPage();
                mediaList = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) response;
            if (imageListBean != null) {
                mediaFragment.loaded = imageListBean.isLastPage();
                mediaList = imageListBean.getPhotoList();
            }
        }
        // A null or empty page adds nothing, though loaded may already have been updated above.
        if (mediaList != null && mediaList.size() > 0) {
            mediaFragment.mediaList.addAll(mediaList);
            mediaFragment.mediaList = mediaFragment.mediaList == null ? null : mediaFragment.mediaList;
            mediaFragment.pagerAdapter.updateItems(mediaFragment.mediaList);
        }
        // Stopped last because isRefreshing is the only refresh marker checked above.
        mediaFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
