/*
 * Fills the ring fragment's recommendation adapter from a JSON array response, one MusicBean per
 * element; a failed request only shows a toast.
 */
package app.listeners;

import app.util.AppUtils2;

import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.fragment.RingFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.json.JSONArray;
import org.json.JSONException;

public class RingRecommendListener implements OnResponseListener {
    public final RingFragment fragment;

    public RingRecommendListener(RingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String url, String code, String message) {
        AppUtils2.showToast(fragment.getActivity(),"获取推荐列表失败！");
    }

    @Override
    public void onSuccess(Object object) {
        JSONArray jsonArray = ((JSONArray) object);
        // A null response adds nothing; items are appended, so earlier entries stay in the
        // adapter.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                MusicBean musicBean = null;
                try {
                    // Each element is turned back into JSON text with toString and parsed by
                    // AppUtils2.fromJson; an element whose get throws is skipped.
                    musicBean = AppUtils2.fromJson(jsonArray.get(i).toString(), MusicBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Null beans are skipped, so one bad element does not stop the rest from being
                // added.
                if (musicBean != null) {
                    fragment.recommendAdapter.addData(musicBean);
                }
            }
        }
    }
}
