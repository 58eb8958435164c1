/*
 * Lists ring lists to choose from, each labeled with its name and song count, with a check mark on
 * the row at selectedPosition.
 */
package com.qg.music.wanneng.adapter;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.RingListDetails;

import java.util.List;

public class RingListPopAdapter extends BaseQuickAdapter<RingListDetails, BaseViewHolder> {

    /**
     * Defaults to the first row being checked.
     */
    public int selectedPosition = 0;

    public RingListPopAdapter(List<RingListDetails> data) {
        super(R.layout.item_ring_list_pop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RingListDetails item) {
        // For example, a list named "Favorites" with 3 songs reads "Favorites（3首）", using
        // full-width parentheses.
        helper.setText(R.id.tv_name, item.getRingtoneName() + "（" + item.getMusicBeanList().size() + "首）");
        helper.setVisible(R.id.img_check, helper.getLayoutPosition() == selectedPosition);
    }
}
