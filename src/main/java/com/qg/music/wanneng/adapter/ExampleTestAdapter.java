/*
 * Binds ExampleTestInfo items by writing each item's id into the example_test_title view; the base
 * adapter is given layout id 0 and no data.
 */
package com.qg.music.wanneng.adapter;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;
import com.qg.music.wanneng.bean.ExampleTestInfo;

public
class ExampleTestAdapter extends BaseQuickAdapter {
    protected ExampleTestAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ExampleTestInfo form = (ExampleTestInfo) item;
        helper.setText(R.id.example_test_title, form.id);
        helper.setText(R.id.example_test_title, form.id);
    }
}
