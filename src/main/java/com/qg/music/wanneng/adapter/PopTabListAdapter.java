/*
 * Binds tab labels from (title, value) pairs. The row at selectedPosition gets a visible indicator
 * and the selected text state, other rows get an invisible indicator, and the fourth tab also gets
 * a trailing icon.
 */
package com.qg.music.wanneng.adapter;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

public class PopTabListAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first tab is selected until this changes; callers must notify the
     * adapter to redraw.
     */
    public int selectedPosition = 0;

    public PopTabListAdapter(List<Pair<String, Integer>> data) {
        super(R.layout.item_pop_tab, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // Only the first element of the pair is shown; the Integer isn't read here.
        helper.setText(R.id.tv_name, (CharSequence) ((Pair) object).first);
        helper.addOnClickListener(R.id.tv_name);
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(R.id.img_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_name).setSelected(true);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so labels don't shift when
            // the selection moves.
            helper.getView(R.id.img_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_name).setSelected(false);
        }

        //第4个标签右侧显示图标
        if (helper.getLayoutPosition() == 3) {
            Drawable drawable = mContext.getDrawable(R.drawable.ic_category_retract);
            TextView tv = helper.getView(R.id.tv_name);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
