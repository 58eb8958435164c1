/*
 * Completes a like or unlike request for the wallpaper at a fixed pager position. Failure only
 * shows a toast. Success shows a toast, flips the item's like flag locally, updates the like icon
 * on the adapter's lastHolder and asks the pager to rebind that position.
 */
package app.ui.listeners;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.adapter.HomeViewPager2Adapter;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import app.util.AppUtils2;

/**
 * 切换喜欢状态的回调
 */
public class WallpaperLikeCallback implements OnResponseListener {


    public final WallpaperDetailsActivity activity;
    public final int position;

    /**
     * @param activity 上下文
     * @param position 操作项的位置
     */
    public WallpaperLikeCallback(WallpaperDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * 操作失败
     */
    @Override
    public void onError(String trackId, String errorCode, String errorMessage) {
        AppUtils2.showToast(activity, "操作失败！");
    }

    /**
     * 操作成功
     *
     * @param response 返回的响应
     */
    @Override
    public void onSuccess(Object response) {
        AppUtils2.showToast(activity, "操作成功！");
        // The flag is inverted rather than read from the response, so it is correct only if the
        // request asked for the opposite of the current state.
        activity.pagerAdapter.items.get(position).setLike(!activity.pagerAdapter.items.get(position).isLike());
        // The icon on lastHolder is set directly so it changes at once; notifyItemChanged then
        // rebinds the item at position from the updated data.
        HomeViewPager2Adapter.ViewHolder holder = activity.pagerAdapter.lastHolder;
        if (holder != null)
            holder.itemView.findViewById(R.id.img_like).setSelected(activity.pagerAdapter.items.get(position).isLike());
        activity.pagerAdapter.notifyItemChanged(position);
    }
}
