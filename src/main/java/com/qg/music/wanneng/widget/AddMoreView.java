/*
 * LinearLayout with no logic of its own; only the XML-inflation constructor is defined, so its
 * layout attributes alone shape it.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AddMoreView extends LinearLayout {

    public AddMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
