/*
 * Finishes the activity of the splash listener it wraps when run, so the close can be handed off
 * as a task.
 */
package ad.splash;

import com.hhjz.adlib.adUtils.SplashAdActivity;

public final class SplashFinishRunnable implements Runnable {
    public final SplashAdActivity.SplashAdListener owner;

    public SplashFinishRunnable(SplashAdActivity.SplashAdListener owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.activity.finish();
    }
}
