/*
 * Completes the click-eye animation. When the Animator ends, the animated view is moved into
 * eyeLayout and its animated scale and position are reset. eyeLayout is then placed inside
 * container at the target point, converted to container-relative coordinates. A non-null callback
 * must be a SplashClickEyeListenerImpl. Its splash ad is then told to show the click-eye view, and
 * the shared SplashConfig ad reference is cleared. The start, cancel and repeat handlers change
 * nothing.
 */
package app.ads;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import app.ui.listeners.SplashClickEyeListenerImpl;
import util.ScreenUtils;

public class SplashEyeAnimListener implements Animator.AnimatorListener {
    public final SplashConfig splashConfig;
    public final SplashConfig.Callback2 callback;
    public final View clickEyeView;
    public final ViewGroup container;
    public final float targetX;// 目标x位置
    public final int[] offsets;
    public final float targetY;// 目标y位置
    public final FrameLayout eyeLayout;

    public SplashEyeAnimListener(SplashConfig splashConfig, SplashConfig.Callback2 callback,
                                 View clickEyeView, ViewGroup container, float targetX,
                                 int[] offsets, float targetY, FrameLayout eyeLayout) {
        this.splashConfig = splashConfig;
        this.callback = callback;
        this.clickEyeView = clickEyeView;
        this.container = container;
        this.targetX = targetX;
        this.offsets = offsets;
        this.targetY = targetY;
        this.eyeLayout = eyeLayout;
    }

    //动画结束
    @Override
    public void onAnimationEnd(Animator animation) {
        // The view must leave its current parent first, because addView throws
        // IllegalStateException for a view that already has a parent.
        ScreenUtils.removeFromParent(clickEyeView);
        // 还原动画对view的缩放和位移
        clickEyeView.setScaleX(1f);
        clickEyeView.setScaleY(1f);
        clickEyeView.setX(0);
        clickEyeView.setY(0);
        // 以容器在屏幕上的位置为参照，计算点睛view的位置
        int[] screenLocation = new int[2];
        container.getLocationOnScreen(screenLocation);
        // Target coordinates are screen-based, so subtracting the container's screen position
        // makes them relative to it. For example, targetX 900, container x 100 and offset 20 give
        // translationX 820.
        float x = targetX - screenLocation[0] + offsets[0];
        float y = targetY - screenLocation[1] + offsets[1];
        // The -1 values are MATCH_PARENT, so the view fills eyeLayout, which is sized to
        // splashWidth by splashHeight.
        eyeLayout.addView(clickEyeView, -1, -1);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(splashConfig.splashWidth, splashConfig.splashHeight);
        container.addView(eyeLayout, layoutParams);
        eyeLayout.setTranslationX(x);
        eyeLayout.setTranslationY(y);
        if (callback != null) {
            // Passing any other Callback2 implementation makes this cast throw ClassCastException.
            SplashClickEyeListenerImpl listener = (SplashClickEyeListenerImpl) callback;
            listener.splashAd.showSplashClickEyeView(listener.clickEyeView.container);
            // 点睛展示后释放广告引用
            SplashConfig.getInstance().clickEyeAd = null;
        }
    }

    //动画开始
    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            int duration = splashConfig.duration;
            // 动画开始时回调无需处理
            Objects.requireNonNull((SplashClickEyeListenerImpl) callback);
        }
    }

    //动画取消
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    //动画重复
    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
