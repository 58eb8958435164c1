/*
 * Binds the songs of a ring list with a 1-based rank, duration, play count and cover. showCheckbox
 * turns the delete icons on or off for every row, and taps on the menu and delete icons go through
 * the base adapter's child-click mechanism.
 */
package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.ImageView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.util.AppPrefs;
import app.util.AppUtils2;

public class RingListMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    /**
     * Read on every bind, so after changing it the caller must refresh the rows to show or hide
     * the delete icons.
     */
    public boolean showCheckbox = false;

    public RingListMusicListAdapter(List<MusicBean> data) {
        super(R.layout.item_ring_list_music, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_title, item.getMuTitle());
        // The same duration text goes into both tv_author and tv_time.
        helper.setText(R.id.tv_author, AppPrefs.formatDuration(item.getDuration()));
        helper.setText(R.id.tv_number, AppPrefs.formatPlayCount(item.getListenCount()));
        helper.setText(R.id.tv_time, AppPrefs.formatDuration(item.getDuration()));
        helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
        helper.addOnClickListener(R.id.img_menu);
        // GONE also removes the icon's space when rows are not in delete mode.
        helper.getView(R.id.img_delete).setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.img_delete);
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(R.id.img_cover));
    }
}
