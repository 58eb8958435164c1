/*
 * Receives one page of uploaded media for MyUploadResourcesFragment and replaces the adapter
 * contents with it, reading videos when the fragment's type is 0 and images otherwise. Both
 * outcomes stop the swipe-refresh indicator.
 */
package app.listeners;

import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.fragment.MyUploadResourcesFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

public class UploadResponseListener implements OnResponseListener {
    public final MyUploadResourcesFragment fragment;
    public UploadResponseListener(MyUploadResourcesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String url, String code, String message) {
        // An error leaves the list empty rather than showing the previous page.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.adapter.clearData();
    }

    @Override
    public void onSuccess(Object object) {
        // Starts empty, so a null bean falls through to the empty branch below.
        ArrayList<MediaDetailsInfo> data = new ArrayList<>();
        if (fragment.type == 0) {
            VideoListBean videoListBean = (VideoListBean) object;
            if (videoListBean != null) {
                // isLoading stores the response's last-page flag; it is used below to decide
                // whether load-more stays on.
                fragment.isLoading = videoListBean.isLastPage();
                data = videoListBean.getList();
            }
        } else {
            ImageListBean imageListBean = (ImageListBean) object;
            if (imageListBean != null) {
                fragment.isLoading = imageListBean.isLastPage();
                data = imageListBean.getPhotoList();
            }
        }
        // Items replace the list rather than being appended, since clearData runs before addData.
        if (data != null && data.size() > 0) {
            fragment.adapter.clearData();
            fragment.adapter.addData(data);
        } else {
            fragment.adapter.clearData();
            fragment.adapter.setEnableLoadMore(false);
        }
        // Load-more is set from isLoading whichever branch ran, e.g. a page with isLastPage false
        // turns load-more on.
        fragment.adapter.setEnableLoadMore(!fragment.isLoading);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
