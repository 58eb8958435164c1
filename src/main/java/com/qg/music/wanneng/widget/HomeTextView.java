package com.qg.music.wanneng.widget;

import android.annotation.SuppressLint;
import android.widget.TextView;

/**
 * 首页的文字框
 */
@SuppressLint("AppCompatCustomView")
public class HomeTextView extends TextView {
    /**
     * This is the only constructor, and it hands TextView a null Context.
     */
    protected HomeTextView() {
        super(null);
    }


}
