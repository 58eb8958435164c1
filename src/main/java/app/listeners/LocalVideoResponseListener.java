/*
 * Feeds LocalVideoChildFragment's paged list from a server response. A success response is read as
 * a JSONArray, each element is parsed into a MediaDetailsInfo and tagged with a type string taken
 * from the fragment's type, and the batch is appended to listAdapter. Success and error both end
 * the adapter's load-more state and stop the swipe-refresh spinner.
 */
package app.listeners;

import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.LocalVideoChildFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils2;

public class LocalVideoResponseListener implements OnResponseListener {
    public final LocalVideoChildFragment localVideoChildFragment;

    public LocalVideoResponseListener(LocalVideoChildFragment localVideoChildFragment) {
        this.localVideoChildFragment = localVideoChildFragment;
    }

    @Override
    public void onError(String code, String message, String excuteID) {
        localVideoChildFragment.swipeRefresh.setRefreshing(false);
        localVideoChildFragment.listAdapter.loadMoreComplete();
    }

    @Override
    public void onSuccess(Object response) {
        JSONArray array = (JSONArray) response;
        ArrayList<MediaDetailsInfo> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    // An element that is not a JSON object throws here; it is logged and skipped,
                    // so the rest of the page is still added.
                    MediaDetailsInfo mediaDetailsInfo = AppUtils2.fromJson(array.getJSONObject(i).toString(),
                            MediaDetailsInfo.class);
                    // Type 0 becomes "0" and any other type becomes "1".
                    mediaDetailsInfo.setType(localVideoChildFragment.type == 0 ? 0 + "" : 1 + "");
                    list.add(mediaDetailsInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty array appends nothing but leaves load-more enabled.
            localVideoChildFragment.listAdapter.loadMoreComplete();
            localVideoChildFragment.listAdapter.addData(list);
        } else {
            // A null array is taken as the end of the data, so load-more is switched off.
            localVideoChildFragment.listAdapter.loadMoreComplete();
            localVideoChildFragment.listAdapter.setEnableLoadMore(false);
        }
        localVideoChildFragment.swipeRefresh.setRefreshing(false);
    }
}
