/*
 * Binds video pages from MediaDetailsInfo items in a BaseQuickAdapter given layout id 0 and no
 * data. Each row gets the player's cover and video source, author and title captions, and like
 * state.
 */
package com.qg.music.wanneng.adapter;

import android.text.TextUtils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.widget.MyVideoPlayer;

public 
class MediaPageAdapter extends BaseQuickAdapter {
    protected MediaPageAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MediaDetailsInfo videoDetailsInfo = (MediaDetailsInfo) item;
            ((MyVideoPlayer) helper.getView(R.id.video_view)).setCoverImageUrl(videoDetailsInfo.getVisitUrl());
            ((MyVideoPlayer) helper.getView(R.id.video_view)).setUpVideo(videoDetailsInfo.getMovUrl(), videoDetailsInfo.getTitle(), 0);

        // Only the row at layout position 0 starts playback during binding.
        if (helper.getLayoutPosition() == 0) {
            ((MyVideoPlayer) helper.getView(R.id.video_view)).startVideo();
        }

        // Captions are written only for non-empty names and titles, prefixed with @ and #
        // respectively, so a recycled row keeps its old text when the new item has none.
        if (!TextUtils.isEmpty(videoDetailsInfo.getAuthorName())) {
            String strUserId = "@" + videoDetailsInfo.getAuthorName();
            if (!TextUtils.isEmpty(strUserId))
                helper.setText(R.id.tv_nick_name, strUserId);
        }

        if (!TextUtils.isEmpty(videoDetailsInfo.getTitle())) {
            String strContent = "#" + videoDetailsInfo.getTitle();
            if (!TextUtils.isEmpty(strContent))
                helper.setText(R.id.fl1_tv_content, strContent);
        }

        helper.getView(R.id.img_like).setSelected(videoDetailsInfo.isLike());
        helper.addOnClickListener(R.id.user_head);
        helper.addOnClickListener(R.id.ll_collect);
        helper.addOnClickListener(R.id.img_share);
    }
}
