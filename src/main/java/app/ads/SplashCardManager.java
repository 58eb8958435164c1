/*
 * Holds process-wide state for the card a splash ad can leave on screen. A SplashCardView is given
 * to the ad as its card listener. When the ad reports the card ready, the view draws it into the
 * activity's content view and marks the shared manager open. When the card closes, it marks the
 * manager closed, drops the stored views and tells its close listener. Every card view reaches the
 * same lazily built manager through getInstance.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * The splash card: a small card some splash ads leave on the screen after the splash closes. It
 * keeps the ad and its view of the last splash, and the card listener that shows the card.
 */
public class SplashCardManager {
    /**
     * volatile makes a thread that skips the lock see a fully built manager, not a
     * half-initialised one.
     */
    public static volatile SplashCardManager instance;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public View lastView;
    public SoftReference<SplashCardCloseListener> closeListenerRef;
    public SplashCardView cardView;
    public boolean closed;

    /**
     * The outer check avoids the lock once the manager exists. The inner check stops two threads
     * that both saw null from building two managers.
     */
    public static SplashCardManager getInstance() {
        if (instance == null) {
            synchronized (SplashCardManager.class) {
                if (instance == null) {
                    instance = new SplashCardManager();
                }
            }
        }
        return instance;
    }

    public interface SplashCardCloseListener {
        void onStart();

        void onClose();
    }

    /**
     * Shows the card over the activity's content when the ad has one ready, and reports its start
     * and close to closeListener.
     */
    public static class SplashCardView implements CSJSplashAd.SplashCardListener {
        public final SoftReference<Activity> activityRef;
        public final CSJSplashAd splashAd;
        public final SplashCardCloseListener closeListener;

        public SplashCardView(Activity activity, CSJSplashAd splashAd, SplashCardCloseListener closeListener) {
            // Only a soft reference is kept, so a pending card does not keep a finished activity
            // in memory.
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.closeListener = closeListener;
        }

        @Override
        public void onSplashCardReadyToShow(CSJSplashAd ad) {
            Activity activity = activityRef.get();
            // If the activity was reclaimed, no card is drawn and closeListener does not get
            // onStart.
            if (activity == null) {
                return;
            }
            SplashCardManager manager = getInstance();
            manager.closed = false;
            ViewGroup content = activity.findViewById(android.R.id.content);
            manager.lastView = content;
            ad.showSplashCardView(content, activity);
            if (closeListener != null) closeListener.onStart();
        }

        @Override
        public void onSplashCardClick() {
        }

        @Override
        public void onSplashCardClose() {
            SplashCardManager manager = getInstance();
            manager.closed = true;
            // Both views are dropped so the manager holds no view of a screen that is gone.
            manager.lastView = null;
            manager.splashView = null;
            if (closeListener != null) closeListener.onClose();
        }
    }
}
