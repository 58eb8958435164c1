/*
 * Flips HomeChildFragment's shared slideLeft flag each time an animation ends, while start and
 * repeat events do nothing. Because the flag changes once per finished animation, two finished
 * animations leave it where it began.
 */
package app.listeners;

import android.view.animation.Animation;

import com.qg.music.wanneng.fragment.HomeChildFragment;

public class HomeChildAnimationListener implements Animation.AnimationListener {
    public final HomeChildFragment homeChildFragment;

    public HomeChildAnimationListener(HomeChildFragment homeChildFragment) {
        this.homeChildFragment = homeChildFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A repeating animation does not toggle the flag here; only its end does.
        if (homeChildFragment.slideLeft) {
            homeChildFragment.slideLeft = false;
        } else {
            homeChildFragment.slideLeft = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
