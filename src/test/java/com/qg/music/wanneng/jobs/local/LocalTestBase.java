/*
 * Setup shared by this package's tests. Before each test the media store provider is registered,
 * the process's package is made known, and every media source is made to last an hour and prepare
 * at once. startMain then walks splash to main screen and builds the PlayerService that the main
 * screen asked for. After each test that service is destroyed so its timers stop.
 */
package com.qg.music.wanneng.jobs.local;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qg.music.wanneng.service.PlayerService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What this package's tests share: the media store, a player that prepares any source, the main screen and its service. */
abstract class LocalTestBase extends AppTest {
    Application app;
    MediaStoreProvider mediaStore;
    PlayerService service;
    ServiceController<PlayerService> serviceController;
    /**
     * One hour in ms (3,600,000), long enough that no song ends during a test.
     */
    static final int SONG_MILLIS = 3_600_000;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Registered under the media authority, so MediaStore URIs from the app resolve to this
        // provider.
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // the system knows this process's package (Environment.isExternalStorageManager asks)
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // every song lasts an hour and is ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
    }

    /** The process ends with the test: its player stops (its timers would tick into the next test). */
    @After
    public void stopService() {
        // Runs PlayerService.onDestroy, which cancels the countdown and releases the player.
        if (serviceController != null) serviceController.destroy();
    }

    /** Starts the app from its launcher: the splash logs the device in and opens the main screen, which starts the service. */
    MainActivity startMain() {
        HomeSplashCustomActivity splash = Robolectric.buildActivity(HomeSplashCustomActivity.class).setup().get();
        // The splash moves on only after the login answer arrives, hence the wait.
        idleUntil("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = follow(splash, MainActivity.class);
        // Robolectric only records started services; the intent is taken here and the service is
        // built by hand.
        Intent started = shadowOf(app).getNextStartedService();
        // create then startCommand mirrors the system's order, so onStartCommand sees a created
        // service.
        serviceController = Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1);
        service = serviceController.get();
        idle();
        return main;
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails fast with the intent actually found, so a wrong screen shows up in the message.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void idle() {
        // The condition is always true, so this runs a single 10 ms step of the looper.
        idleUntil("the main loop", () -> true);
    }

    static void tap(View view) {
        // Followed by idle so that what the click posted has run before the test checks it.
        view.performClick();
        idle();
    }

    /** The first view below root whose id is id and that is shown. */
    static View find(View root, int id) {
        // Depth-first search in child order; hidden views with the id are skipped, and null means
        // none was found.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
