/*
 * Binds songs to expandable rows in which at most one row, tracked by selectedPosition, is
 * highlighted and shows its action panel. Callers change the expanded row through
 * setSelectedPosition, which redraws only the rows whose state changed. convert then reads
 * selectedPosition to choose the background and whether the panel is visible. Taps on the five
 * action buttons go through the base adapter's child-click mechanism, while the menu icon gets its
 * own listener built from this adapter and the holder.
 */
package com.qg.music.wanneng.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.ring.select.ListItemClickListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

public class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public MusicListAdapter(List<MusicBean> data) {
        super(R.layout.item_music_list, data);
    }

    /**
     * Layout position of the expanded row; -1 means no row is expanded.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        TextView musicNameTv = helper.getView(R.id.tv_title);
        String name = item.getMuTitle();
        // Titles of 8 or more characters are capped to the pixel width of their first 7
        // characters, so the rest of the title scrolls into view.
        if (name.length() > 7) {
            // 超过7个字时限制为前7个字的宽度，以跑马灯滚动显示
            musicNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A marquee only scrolls while its view is focused or selected, which is why both
            // calls come before the text is set.
            musicNameTv.requestFocus();
            musicNameTv.setSelected(true);
            String substring = name.substring(0, 7);
            float width = musicNameTv.getPaint().measureText(substring);
            musicNameTv.setMaxWidth((int) width);
            musicNameTv.setText(name);
        } else {
            musicNameTv.setText(name);
        }
        helper.setText(R.id.tv_author, AppPrefs.formatDuration(item.getDuration()));
        helper.setText(R.id.tv_number, AppPrefs.formatPlayCount(item.getListenCount()));
        // trim() needs a non-null description, or the bind throws NullPointerException.
        helper.setText(R.id.tv_description, item.getMuDesc().trim());
        helper.addOnClickListener(R.id.ll_collect);
        helper.addOnClickListener(R.id.ll_flash_call);
        helper.addOnClickListener(R.id.ll_ring_set);
        helper.addOnClickListener(R.id.ll_set_alarm);
        helper.addOnClickListener(R.id.ll_download);
        helper.getView(R.id.img_menu).setOnClickListener(new ListItemClickListener(this, helper));
        // The check runs on every bind because rows are recycled; without the else branch a reused
        // row would keep the highlight color.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(R.id.rl_content).setBackgroundColor(Color.parseColor("#FFE9F8F1"));
        } else {
            helper.getView(R.id.rl_content).setBackgroundColor(Color.WHITE);
        }
        helper.setVisible(R.id.item_content, helper.getLayoutPosition() == selectedPosition);
        helper.getView(R.id.img_collect).setSelected(item.isLike());
        helper.setText(R.id.tv_collect, item.isLike() ? "取消喜欢" : "喜欢");
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(R.id.img_cover));
    }

    /**
     * Passing the position that is already expanded only redraws it, so the row stays expanded.
     * With row 2 expanded, passing 5 redraws row 2 (collapsing it) and row 5 (expanding it); with
     * nothing expanded, passing 5 redraws only row 5.
     */
    public void setSelectedPosition(int currentPosition) {
        if (selectedPosition == currentPosition) {
            this.notifyItemChanged(currentPosition);
        } else {
            if (selectedPosition == -1) {
                this.selectedPosition = currentPosition;
                this.notifyItemChanged(currentPosition);
            } else {
                // The old position is saved before it is overwritten so that both rows get
                // rebound.
                int lastPosition = this.selectedPosition;
                this.selectedPosition = currentPosition;
                this.notifyItemChanged(lastPosition);
                this.notifyItemChanged(this.selectedPosition);
            }
        }
    }
}
