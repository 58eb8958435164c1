/*
 * Shows a list of plain strings with a check mark only on the first row. The super call passes
 * layout id 0 and no data.
 */
package com.qg.music.wanneng.adapter;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

public class SetRingMoreTipAdapter extends BaseQuickAdapter {

    protected SetRingMoreTipAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        helper.setText(R.id.tv_name, (String) o);
        helper.setVisible(R.id.img_check, helper.getLayoutPosition() == 0);
    }
}
