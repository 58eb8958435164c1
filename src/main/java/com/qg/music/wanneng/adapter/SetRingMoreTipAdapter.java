package com.qg.music.wanneng.adapter;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

public class SetRingMoreTipAdapter extends BaseQuickAdapter {

    /**
     * There is no layout id or data up front. Items are plain strings.
     */
    protected SetRingMoreTipAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        helper.setText(2131297707, (String) o);
        // This view is shown only on the first row.
        helper.setVisible(2131296541, helper.getLayoutPosition() == 0);
    }
}
