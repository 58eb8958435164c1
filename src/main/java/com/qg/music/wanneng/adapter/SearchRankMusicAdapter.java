/*
 * Binds the search ranking list. The top three rows get a rank badge and a text color for their
 * place, and later rows show their number in black.
 */
package com.qg.music.wanneng.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.MusicBean;

import java.util.List;

public class SearchRankMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    public SearchRankMusicAdapter(List<MusicBean> data) {
        super(R.layout.item_search_rank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.te_hint, item.getMuTitle());
        // 前三名显示名次图标，其余显示序号
        helper.setVisible(R.id.img_sort, helper.getLayoutPosition() < 3);
        // Both visibilities are set on every bind so that a recycled row switches correctly
        // between the badge and the number.
        helper.setVisible(R.id.tv_rank, helper.getLayoutPosition() >= 3);
        // The text is set even when it is hidden; for example, row 4 shows "5".
        helper.setText(R.id.tv_rank, (helper.getLayoutPosition() + 1) + "");
        switch (helper.getLayoutPosition()) {
            case 0:
                ((TextView) helper.getView(R.id.te_hint)).setTextColor(Color.parseColor("#FFC261"));
                helper.setImageResource(R.id.img_sort, R.drawable.ic_search_rank_0);
                break;
            case 1:
                ((TextView) helper.getView(R.id.te_hint)).setTextColor(Color.parseColor("#9F9EA1"));
                helper.setImageResource(R.id.img_sort, R.drawable.ic_search_rank_1);
                break;
            case 2:
                ((TextView) helper.getView(R.id.te_hint)).setTextColor(Color.parseColor("#E8A651"));
                helper.setImageResource(R.id.img_sort, R.drawable.ic_search_rank_2);
                break;
            // Resetting to black is needed because a recycled row may still carry a top-three
            // color.
            default:
                ((TextView) helper.getView(R.id.te_hint)).setTextColor(Color.parseColor("#000000"));
                break;
        }
    }
}
