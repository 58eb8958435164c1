package com.qg.music.wanneng.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

import app.ring.select.ListItemClickListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

public class MusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public MusicListAdapter(List<MusicBean> data) {
        super(2131493226, data);
    }

    /**
     * Layout position of the highlighted row; -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        TextView musicNameTv = (TextView) helper.getView(2131298967);
        String name = item.getMuTitle();
        if (name.length() > 7) {
            // 超过7个字时限制为前7个字的宽度，以跑马灯滚动显示
            musicNameTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            musicNameTv.requestFocus();
            // A marquee only scrolls while the TextView is selected or focused, so both calls are
            // made.
            musicNameTv.setSelected(true);
            String substring = name.substring(0, 7);
            float width = musicNameTv.getPaint().measureText(substring);
            musicNameTv.setMaxWidth((int) width);
            musicNameTv.setText(name);
        } else {
            musicNameTv.setText(name);
        }
        helper.setText(2131297644, AppPrefs.formatDuration(item.getDuration()));
        helper.setText(2131297709, AppPrefs.formatPlayCount(item.getListenCount()));
        // The description must not be null because it is trimmed before display.
        helper.setText(2131297669, item.getMuDesc().trim());
        helper.addOnClickListener(2131297262);
        helper.addOnClickListener(2131297267);
        helper.addOnClickListener(2131297290);
        helper.addOnClickListener(2131297293);
        helper.addOnClickListener(2131297266);
        helper.getView(2131296572).setOnClickListener(new ListItemClickListener(this, helper));
        // The highlight follows an index, not an item, so if rows are inserted or removed the
        // caller must update selectedPosition.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(2131297419).setBackgroundColor(Color.parseColor("#FFE9F8F1"));
        } else {
            helper.getView(2131297419).setBackgroundColor(Color.WHITE);
        }
        helper.setVisible(2131297424, helper.getLayoutPosition() == selectedPosition);
        helper.getView(2131296547).setSelected(item.isLike());
        helper.setText(2131297656, item.isLike() ? "取消喜欢" : "喜欢");
        AppUtils2.loadImage(mContext, 11, item.getMuImg(), (ImageView) helper.getView(2131296550));
    }

    /**
     * Moves the highlight and rebinds only the rows whose look changes. That is the same row
     * again, only the new row when none was set, or both the old and the new row.
     */
    public void setSelectedPosition(int currentPosition) {
        if (selectedPosition == currentPosition) {
            this.notifyItemChanged(currentPosition);
        } else {
            if (selectedPosition == -1) {
                this.selectedPosition = currentPosition;
                this.notifyItemChanged(currentPosition);
            } else {
                // The old position is kept so that its row can be rebound to white after the field
                // changes.
                int lastPosition = this.selectedPosition;
                this.selectedPosition = currentPosition;
                this.notifyItemChanged(lastPosition);
                this.notifyItemChanged(this.selectedPosition);
            }
        }
    }
}
