/*
 * Handles the server reply to a like toggle for the item at a fixed position in
 * RingChildFragment's adapter. On success the local like flag is flipped, the updated item is
 * broadcast, and the list is refreshed; an error only shows a failure toast.
 */
package app.listeners;

import android.content.Intent;

import app.util.AppUtils2;

import com.qg.music.wanneng.fragment.RingChildFragment;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

public class RingChildCollectListener implements OnResponseListener {
    public final RingChildFragment fragment;
    public final int position;

    public RingChildCollectListener(RingChildFragment fragment, int position) {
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
        // position was captured when the request was made, so the adapter data must still hold the
        // same item at that index when the reply arrives.
        fragment.adapter.data.get(position).setLike(!fragment.adapter.data.get(position).isLike());
        Intent intent = new Intent();
        intent.setAction("MUSIC_AUTO_MUSIC_COLLECT");
        // The broadcast carries the bean after the flip, so receivers see the new like state.
        intent.putExtra("MUSIC_PARAMS_CURRENT_DATA",fragment.adapter.data.get(position));
        fragment.requireActivity().sendBroadcast(intent);
        // Type -1 reloads the whole local music list instead of redrawing the single row.
        if (fragment.type == -1) {
            fragment.loadLocalMusic();
        } else {
            fragment.adapter.notifyItemChanged(position);
        }
    }
}
