/*
 * Builds the load-more footer as a TextView made in code and sets its text from loadMoreStatus
 * each time the row is bound. A caller changes loadMoreStatus first and then rebinds the footer so
 * the new state shows.
 */
package com.qg.music.wanneng.base.recyclerviewbase;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer row that BaseQuickAdapter shows while load-more is on: empty by default, a loading
 * text while a page is requested, an end text when no more pages follow.
 */
public class LoadMoreView {
    /**
     * Status codes skip 3. In convert, any value other than 2 or 4, such as 1 or 3, shows empty
     * text.
     */
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    // RingListDetailsActivity sets 4 directly for the end state.
    public static final int STATUS_END = 4;

    public int loadMoreStatus = STATUS_DEFAULT;

    /**
     * In the end state the footer is dropped when true and shows the end text when false.
     */
    public boolean loadMoreEndGone = false;

    public View createView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // Turns 12 dp into pixels for this screen, e.g. 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#999999"));
        return textView;
    }

    public void convert(BaseViewHolder holder) {
        // This cast only holds for views made by createView; any other item view here throws
        // ClassCastException.
        TextView textView = (TextView) holder.itemView;
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                textView.setText("正在加载...");
                break;
            case STATUS_END:
                textView.setText("没有更多数据了");
                break;
            default:
                textView.setText("");
                break;
        }
    }
}
