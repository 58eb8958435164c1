/*
 * ViewPager that decides on each move event whether its parent may take over the gesture. It
 * records the down point, then compares the current position with it: vertical drags and swipes
 * past the first or last page are released to the parent, and other horizontal swipes are kept.
 */
package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class RollViewPager extends ViewPager {
    public int lastTouchX = 0;//按下时的位置
    public int lastTouchY = 0;

    public RollViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN updates these, so every later move is measured from the
                // original down point.
                lastTouchX = (int) event.getX();
                lastTouchY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getX();
                int currentY = (int) event.getY();
                // For example, down at (100,100) and move to (60,110) gives |dx|=40 and |dy|=10,
                // so the swipe counts as a horizontal left swipe.
                if (Math.abs(currentX - lastTouchX) < Math.abs(currentY - lastTouchY)) {
                    //竖直滑动不拦截
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    //否则判断是否右滑
                    if (currentX - lastTouchX < 0) {
                        //如果水平向左滑动
                        final PagerAdapter adapter = getAdapter();
                        // With no adapter, count is 0, so on a left swipe neither branch below
                        // matches and no request is sent.
                        final int count = adapter == null ? 0 : adapter.getCount();
                        // On the last page a left swipe cannot change pages, so the parent is
                        // allowed to intercept it.
                        if (getCurrentItem() == count - 1) {
                            //如果在最右边了，则允许父布局拦截事件，使其向上传递
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (getCurrentItem() < count - 1) {
                            //否则，进行向左滑动的事件
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        //水平向右滑动
                        if (getCurrentItem() == 0) {
                            //如果在最左端，则不消耗事件，使其向上传递
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (getCurrentItem() > 0) {
                            // When the pager is not on the first page, a right swipe can still
                            // page back, so the parent is kept from stealing the gesture.
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                break;
        }
        //其余情况还是按照默认的方法
        return super.dispatchTouchEvent(event);
    }


}
