/*
 * Runnable that sizes and places the floating music control bar inside the content area, then
 * installs a touch listener that drags the bar with the finger and treats a short press as a click
 * that opens the player screen. It reads rl_controlContent's height, which is real only after
 * layout. Bar width, bar height, screen width and content height are captured once here and reused
 * by every later drag, while the last touch point is kept on the activity.
 */
package app.main.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.bean.MusicBean;

import util.ScreenUtils;

/** 初始化音乐控制栏的位置，并监听拖拽和点击 */
public class MusicControlDragSetup implements Runnable {
    public final MainActivity activity;

    public MusicControlDragSetup(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.rl_musicControl.getLayoutParams();
        // The bar spans the screen width minus 20dp. For example, a 1080px screen at density 3
        // gives 1080 - 60 = 1020px.
        layoutParams.width = ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(activity, 20);
        // Places the bar 80dp above the bottom of the content area, the same 80dp used as the bar
        // height when clamping.
        layoutParams.topMargin = activity.rl_controlContent.getHeight() - ScreenUtils.dp2px(activity, 80);
        layoutParams.leftMargin = 0;
        activity.rl_musicControl.setLayoutParams(layoutParams);

        int layoutParamsWidth = layoutParams.width;
        // 80dp in px, the bar height used for clamping.
        int barHeight = ScreenUtils.dp2px(activity, 80);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int rlControlContentHeight = activity.rl_controlContent.getHeight();

        activity.rl_musicControl.setOnTouchListener(new View.OnTouchListener() {
            // Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
            private long lastDownTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionType = event.getAction();
                switch (actionType) {
                    case MotionEvent.ACTION_DOWN:
                        // lastTouchX and lastTouchY hold the last raw touch point, the origin for the
                        // next move delta.
                        activity.lastTouchX = (int) event.getRawX();
                        activity.lastTouchY = (int) event.getRawY();
                        lastDownTime = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // 手指移动的距离
                        int dx = (int) event.getRawX() - activity.lastTouchX;
                        int dy = (int) event.getRawY() - activity.lastTouchY;

                        // Shifts the view's current edges by the delta. For example, top 300 with
                        // dy -40 gives top 260.
                        int top = dy + v.getTop();
                        int left = dx + v.getLeft();

                        int bottom = dy + v.getBottom();
                        int right = dx + v.getRight();

                        int playingLayoutHeight = barHeight;
                        int playingLayoutWidth = layoutParamsWidth;

                        // Clamps the position to the screen width and content height. With width
                        // 1020, screen 1080 and a new left of 70, right is 1090, which is past the
                        // screen, so left becomes 60.
                        if (left < 0) {
                            left = 0;
                            right = playingLayoutWidth;
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = playingLayoutHeight;
                        }
                        if (right > screenWidth) {
                            left = screenWidth - playingLayoutWidth;
                        }
                        // Keeps the bar inside the content area. With content height 1500 and bar
                        // height 240, top is capped at 1260.
                        if (bottom > rlControlContentHeight) {
                            top = rlControlContentHeight - playingLayoutHeight;
                        }

                        System.out.println("touch==== 左边距：" + left);
                        System.out.println("touch==== 上边距：" + top);
                        System.out.println("touch==== 移动距离x：" + dx);
                        System.out.println("touch==== 移动距离y：" + dy);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.rl_musicControl.getLayoutParams();
                        // The new position is stored as margins, so it stays in effect after the
                        // relayout that setLayoutParams requests.
                        params.leftMargin = left;
                        params.topMargin = top;
                        activity.rl_musicControl.setLayoutParams(params);

                        //以上代码已经实现了拖动，所以action_move后，应该把移动之后的坐标赋值给下面两个变量
                        //不然第一次完成拖动后再进行拖动的话，活动和移动的距离会有异常
                        activity.lastTouchX = (int) event.getRawX();
                        activity.lastTouchY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        activity.lastTouchX = (int) event.getRawX();
                        activity.lastTouchY = (int) event.getRawY();

                        long currentTime = System.currentTimeMillis();
                        // A press shorter than 500ms counts as a click however far the finger
                        // moved, so a quick 200ms flick also opens the player.
                        if (currentTime - lastDownTime < 500) {
                            // 触发点击事件
                            if(activity.currentMusic == null ) {
                                // With no current song there is nothing to open, so the event is
                                // consumed without doing anything.
                                return true;
                            }
                            Log.d("Main", "onTouch: " +activity.currentMusic.isLike());
                            MusicBean music = activity.currentMusic;
                            boolean playing = activity.isPlaying;
                            activity.startActivity(new Intent(activity, PlayMusicActivity.class)
                                    .putExtra("data", music)
                                    .putExtra("isPlay", playing)
                                    .putExtra("isFromControl", true));
                        }
                        break;

                }
                // Every event is consumed, so the bar receives the whole gesture and any click
                // listener on it does not fire.
                return true;
            }
        });
    }
}
