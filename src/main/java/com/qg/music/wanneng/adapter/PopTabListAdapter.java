package com.qg.music.wanneng.adapter;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

public class PopTabListAdapter extends BaseQuickAdapter {

    /**
     * Layout position of the selected tab; it starts at the first tab.
     */
    public int selectedPosition = 0;

    public PopTabListAdapter(List<Pair<String, Integer>> data) {
        super(2131493229, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        helper.setText(2131297707, (CharSequence) ((Pair) object).first);
        helper.addOnClickListener(2131297707);
        // Both branches set visibility and selected state so a recycled row never keeps another
        // tab's highlight. INVISIBLE keeps the indicator's space.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(2131296585).setVisibility(View.VISIBLE);
            helper.getView(2131297707).setSelected(true);
        } else {
            helper.getView(2131296585).setVisibility(View.INVISIBLE);
            helper.getView(2131297707).setSelected(false);
        }

        //第4个标签右侧显示图标
        if (helper.getLayoutPosition() == 3) {
            Drawable drawable = mContext.getDrawable(2131231196);
            TextView tv = (TextView) helper.getView(2131297707);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
