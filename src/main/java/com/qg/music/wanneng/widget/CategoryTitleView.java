/*
 * LinearLayout header that finds its text child after inflation, passes its selected state on to
 * that text, and shows one of two fixed labels chosen by type.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qg.music.wanneng.R;

public class CategoryTitleView extends LinearLayout {
    public TextView titleView;

    public CategoryTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ImageView iconView = findViewById(R.id.payment_icon);
        titleView = findViewById(R.id.payment_name);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Needs onFinishInflate to have run first, because titleView is only assigned there.
        titleView.setSelected(selected);
    }

    public void setType(int type) {
        // Type 0 gives "动态壁纸"; any other value, including negative ones, gives "静态壁纸".
        titleView.setText(type==0?"动态壁纸":"静态壁纸");
    }
}
