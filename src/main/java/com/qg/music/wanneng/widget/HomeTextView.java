/*
 * TextView subclass for home-screen text that adds no behavior of its own.
 */
package com.qg.music.wanneng.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 首页的文字框
 */
@SuppressLint("AppCompatCustomView")
public class HomeTextView extends TextView {
    /**
     * This constructor hands TextView a null Context.
     */
    protected HomeTextView() {
        super(null);
    }

    /**
     * Used when the view is created in code; the next constructor handles XML inflation.
     */
    public HomeTextView(Context context) {
        super(context);
    }

    public HomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
