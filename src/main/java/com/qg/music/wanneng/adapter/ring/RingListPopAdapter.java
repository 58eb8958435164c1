/*
 * Lists RingListDetails entries as the ringtone name followed by its song count in full-width
 * brackets. Only the first row is checked.
 */
package com.qg.music.wanneng.adapter.ring;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.RingListDetails;

public class RingListPopAdapter extends BaseQuickAdapter {
    protected RingListPopAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RingListDetails item = (RingListDetails) o;
        // getMusicBeanList must not return null, since its size is read for the count.
        helper.setText(R.id.tv_name, item.getRingtoneName() + "（" + item.getMusicBeanList().size() + "首）");
        helper.setVisible(R.id.img_check, helper.getLayoutPosition() == 0);
    }
}
