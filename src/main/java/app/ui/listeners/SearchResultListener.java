/*
 * Fills SearchActivity's rankAdapter from a search-discovery reply by parsing each JSON array
 * element into a MusicBean and appending it. Errors show a toast.
 */
package app.ui.listeners;

import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

import app.util.AppUtils2;

public class SearchResultListener implements OnResponseListener {
    private final SearchActivity activity;
    public SearchResultListener(SearchActivity activity) { this.activity = activity; }
    @Override public void onError(String code, String expMsg, String respMsg) { AppUtils2.showToast(activity, "获取搜索发现列表失败！"); }
    @Override public void onSuccess(Object response) {
        JSONArray array = (JSONArray) response;
        // A null array returns quietly, with no toast and no change to the adapter.
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            MusicBean bean = null;
            // An element whose lookup throws JSONException, or that parses to null, is skipped
            // while later ones are still added. With three elements and a bad second one, two rows
            // are added.
            try { bean = AppUtils2.fromJson(array.get(i).toString(), MusicBean.class); }
            catch (JSONException e) { e.printStackTrace(); }
            if (bean == null) continue;
            activity.rankAdapter.addData(bean);
        }
    }
}
