/*
 * Scroll listener for the paged video list. When scrolling stops it finds the snapped item. If
 * that item differs from the last played position, it stops every player and starts the one in
 * view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.activity.VideoDetailsActivity;

public class VideoDetailsScrollListener extends RecyclerView.OnScrollListener {
    public final VideoDetailsActivity activity;

    public VideoDetailsScrollListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View child = activity.snapHelper.findSnapView(activity.layoutManager);
            int position = recyclerView.getChildAdapterPosition(child);

            if (activity.position != position) {
                //当要滚动到让你播放的那个视图时再开始播放吧~
                Jzvd.releaseAllVideos();
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                if (viewHolder != null && viewHolder instanceof VideoDetailsActivity.VideoViewHolder) {
                    final VideoDetailsActivity.VideoViewHolder videoViewHolder = (VideoDetailsActivity.VideoViewHolder) viewHolder;
                    videoViewHolder.player.startVideo();
                }
            }
            // Stored even when unchanged, so the next idle event compares against the page just
            // settled on.
            activity.position = position;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
