/*
 * Handles the server reply to a like toggle for one row of SearchMusicFragment's list. On success
 * the bean's like flag is flipped, the row redrawn and the updated bean broadcast; an error only
 * shows a toast.
 */
package app.listeners;

import android.content.Intent;

import app.util.AppUtils2;

import com.qg.music.wanneng.fragment.SearchMusicFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

public class SearchCollectListener implements OnResponseListener {
    public final SearchMusicFragment fragment;
    public final int position;

    public SearchCollectListener(SearchMusicFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(String url, String code, String message) {
        AppUtils2.showToast(fragment.getActivity(),"操作失败！");
    }

    @Override
    public void onSuccess(Object object) {
        AppUtils2.showToast(fragment.getActivity(),"操作成功！");
        // position was captured when the request was sent, so the same item must still be at that
        // index when the reply arrives.
        fragment.adapter.data.get(position).setLike(!fragment.adapter.data.get(position).isLike());
        fragment.adapter.notifyItemChanged(position);
        Intent intent = new Intent();
        intent.setAction("MUSIC_AUTO_MUSIC_COLLECT");
        // The extra is read after the flip, so receivers get the new like state.
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA",fragment.adapter.data.get(position));
        fragment.requireActivity().sendBroadcast(intent);
    }
}
