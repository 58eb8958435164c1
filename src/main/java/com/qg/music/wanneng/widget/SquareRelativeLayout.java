/*
 * RelativeLayout whose sides are both sized from the height constraint, so the layout comes out
 * square.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is passed as the width spec too, so the width follows the height and
        // whatever width the parent offers is ignored.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    protected SquareRelativeLayout() {
        super(null);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
