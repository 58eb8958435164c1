/*
 * TextView that shrinks its text size one pixel at a time on each draw until the text fits on one
 * line. The available width is the view width minus padding, compound drawable widths and drawable
 * padding.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SingleLineZoomTextView extends AppCompatTextView {
    public Paint paint;
    // 基准字体大小
    public float baseTextSize;

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取文本内容
        String text = getText().toString();

        // 获取控件的宽度
        int width = getWidth();

        if (width > 0) {
            // The shrink starts again from the current size on every draw, so the text only ever
            // gets smaller and is never enlarged back.
            baseTextSize = getTextSize();
            paint = new Paint();
            paint.set(getPaint());
            Drawable[] drawables = getCompoundDrawables();
            int totalDrawableWidth = 0;
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null) {
                    totalDrawableWidth += drawables[i].getBounds().width();
                }
            }
            // For example, a width of 300 with padding of 10 on each side and no drawables leaves
            // 280 px for the text.
            int availableWidth = width - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - totalDrawableWidth;
            // 设置基准字体大小
            paint.setTextSize(baseTextSize);
            float textWidth = paint.measureText(text);
            // 当可用宽度小于字符串宽度的时候，代表字符串超出可显示范围
            while (textWidth > availableWidth && baseTextSize >= 1) {
                paint.setTextSize(--baseTextSize);
                textWidth = paint.measureText(text);
            }
            // The size is set in pixels, which matches the pixel value that getTextSize returned.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);

        }

    }

}
