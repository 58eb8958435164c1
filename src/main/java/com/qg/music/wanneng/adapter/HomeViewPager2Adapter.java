/*
 * Feeds a RecyclerView-based pager of full-screen wallpaper pages, each either media content or a
 * draw ad, chosen by the item's layout type. The constructor's type picks the video or photo
 * layout for every holder, and at bind time it also decides between setting up MyVideoPlayer and
 * loading a still image. Ads are requested once per position and remembered in adViews. Taps on
 * the author, like and share views go through listener, which must be a
 * WallpaperDetailsActivity.ItemActionHandler; the action then reads items from that activity's
 * pagerAdapter rather than from this adapter.
 */
package com.qg.music.wanneng.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.listeners.WallpaperLikeCallback;
import app.ads.DrawAdLoader;
import app.ads.ContextHolder;
import app.util.AppUtils2;

public class HomeViewPager2Adapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * A separate list: the constructor copies the entries in, so later changes to the caller's
     * list are not seen here.
     */
    public List<MediaDetailsInfo> items = new ArrayList<>();

    /**
     * Only the item bound at this position starts playing on bind; -1 means no item does.
     */
    public int playingPosition = -1;
    public OnItemActionListener listener;
    /**
     * Keyed by adapter position; a present key means that position's ad has already been
     * requested.
     */
    public HashMap<Integer, DrawAdLoader> adViews = new HashMap<>();

    /**
     * The most recently created holder, read only by the detach log.
     */
    public ViewHolder lastHolder;

    public int type = 0;

    public HomeViewPager2Adapter(Context context, List<MediaDetailsInfo> items, int type) {

        this.context = context;
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 0 uses the video page layout and any other value the photo layout; viewType is
        // ignored, so all holders share one layout.
        View itemView = LayoutInflater.from(context).inflate(type == 0 ? R.layout.item_view_pager_2 : R.layout.item_view_pager_2_photo, parent, false);

        lastHolder = new ViewHolder(itemView);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        MediaDetailsInfo videoDetailsInfo = items.get(position);
        // Layout type 0 is media content; any other value shows the ad container instead.
        if (videoDetailsInfo.getLayoutType() == 0) {
            findView(viewHolder, R.id.ad_view).setVisibility(View.GONE);
            if (type == 0) {
                ((MyVideoPlayer) findView(viewHolder, R.id.video_view)).setCoverImageUrl(videoDetailsInfo.getVisitUrl());
                ((MyVideoPlayer) findView(viewHolder, R.id.video_view)).setUpVideo(videoDetailsInfo.getMovUrl(), videoDetailsInfo.getTitle(), 0);

                // Only a bind at the playing position starts playback; other video pages only get
                // their cover and source set.
                if (position == playingPosition) {
                    ((MyVideoPlayer) findView(viewHolder, R.id.video_view)).startVideo();
                }
            } else {
                // 加载图片
                AppUtils2.loadImage(context, videoDetailsInfo.getImgUrl(), (ImageView) findView(viewHolder, R.id.itemBgImage));
            }

            if (!TextUtils.isEmpty(videoDetailsInfo.getAuthorName())) {
                String strUserId = "@" + videoDetailsInfo.getAuthorName();
                if (!TextUtils.isEmpty(strUserId))
                    ((TextView) viewHolder.itemView.findViewById(R.id.tv_nick_name)).setText(strUserId);
            }

            if (!TextUtils.isEmpty(videoDetailsInfo.getTitle())) {
                String strContent = "#" + videoDetailsInfo.getTitle();
                if (!TextUtils.isEmpty(strContent))
                    ((TextView) viewHolder.itemView.findViewById(R.id.fl1_tv_content)).setText(strContent);
            }

            // The selected state mirrors the like flag, so the like icon shows the stored value on
            // every bind.
            findView(viewHolder, R.id.img_like).setSelected(videoDetailsInfo.isLike());
            // position is captured at bind time, so a tap uses the index from this holder's last
            // bind.
            bindClickListener(viewHolder, R.id.user_head, position);
            bindClickListener(viewHolder, R.id.ll_collect, position);
            bindClickListener(viewHolder, R.id.img_share, position);
        } else {
            findView(viewHolder, R.id.ad_view).setVisibility(View.VISIBLE);

            System.out.println("加载POSITION:" + position);
            System.out.println("展示POSITION:" + playingPosition);
            // A position that already has a loader is skipped even when it is bound into a
            // different holder, so its ad is not loaded again there.
            if (!adViews.containsKey(position)) {
                DrawAdLoader adView = new DrawAdLoader(context);
                adView.loadDrawAd((FrameLayout) findView(viewHolder, R.id.ad_view), videoDetailsInfo.getmAdId());
                adViews.put(position, adView);
            }

        }

        // context is cast to Activity here, so the adapter must be built with an Activity, or
        // every bind throws ClassCastException.
        ContextHolder adManager = new ContextHolder((Activity) context);
    }

    public void bindClickListener(final ViewHolder holder, int id, final int position) {

        View view = holder.itemView.findViewById(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // the listener is the details screen's handler; act on its activity
                    WallpaperDetailsActivity activity = ((WallpaperDetailsActivity.ItemActionHandler) listener).activity;
                    switch (view.getId()) {
                        case R.id.ll_collect:
                            // Sends the opposite of the current like flag, so each tap toggles it;
                            // the callback is given the activity and position.
                            ServerApi.addOperation(activity.pagerAdapter.items.get(position).getId(),
                                    !activity.pagerAdapter.items.get(position).isLike(),
                                    activity.mediaType, new WallpaperLikeCallback(activity, position));
                            break;
                        case R.id.img_share:
                            activity.saveMedia(activity.pagerAdapter.items.get(position), 5, activity.mediaType);
                            break;
                        case R.id.user_head:
                            activity.saveMedia(activity.pagerAdapter.items.get(position), 4, activity.mediaType);
                            break;
                        case R.id.tv_setDesktop:
                            activity.saveMedia(activity.pagerAdapter.items.get(position), 2, activity.mediaType);
                            break;
                        case R.id.tv_setLock:
                            activity.saveMedia(activity.pagerAdapter.items.get(position), 3, activity.mediaType);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Empty marker type; bindClickListener casts the listener that was set to the details handler
     * to reach its activity.
     */
    public interface OnItemActionListener {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        StringBuilder sb = new StringBuilder();
        sb.append("生命周期onViewDetachedFromWindow:================" + holder.getLayoutPosition());
        System.out.println(sb.toString());
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        StringBuilder sb = new StringBuilder();
        sb.append("生命周期onDetachedFromRecyclerView:================" + lastHolder.getLayoutPosition());
        System.out.println(sb.toString());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the base class field with the same view, so findView can read it.
         */
        public View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public final View findView(ViewHolder view, int id) {
        return view.itemView.findViewById(id);
    }
}
