/*
 * Runs the whole app as one Robolectric test. If no wanneng.server property is set, it starts
 * ReplacementServer, then builds the manifest's launcher activity and loops in 16 ms frames. Each
 * frame idles the main looper, and followApp starts every activity and service the app asked for
 * and closes finishing activities, passing their results down. stack holds the activity
 * controllers with the front at its head, and services keeps every started service for destruction
 * at the end. A PNG screenshot is written every 60 frames and at exit, and the front activity's
 * view tree is printed.
 */
package com.qg.music.wanneng.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.qg.music.wanneng.MyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import stubserver.ReplacementServer;

/**
 * The "device": the Application from the manifest, then the LAUNCHER activity, then the main loop.
 * Each activity and service that the app starts is started in turn; an activity that finishes is
 * taken off the stack and its result delivered to the one that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class) // the app as it ships
public class AppSession {

    /** An activity on the stack, the request code its starter gave (-1: none), and whether it is in front. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        /**
         * A new entry starts as resumed because start() pushes it and then calls setup(), which
         * runs create, start and resume.
         */
        boolean resumed = true;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        void toBackground() {
            // Pauses and stops only while in front; a second call does nothing because resumed is
            // then false.
            if (resumed) controller.pause().stop();
            resumed = false;
        }

        void close() {
            if (resumed) controller.pause();
            // A resumed activity goes through pause, stop and destroy. A backgrounded one was
            // already stopped, so it is only destroyed, and one already destroyed is left alone.
            if (resumed || !controller.get().isDestroyed()) {
                if (resumed) controller.stop();
                controller.destroy();
            }
            resumed = false;
        }
    }

    /**
     * Used as a stack: push and peek act on the head, so stack.peek() is always the front
     * activity.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @Test
    public void run() throws Exception {
        ReplacementServer server = null;
        // A server URL given from outside is kept. Otherwise a server on port 0 (any free port) is
        // started and its URL is published through the same property, and finally stops only a
        // server started here.
        if (System.getProperty("wanneng.server") == null) {
            // the app's server can't be had here: its replacement answers, in this process
            server = ReplacementServer.start(0);
            System.setProperty("wanneng.server", server.baseUrl());
        }
        System.out.println("[app] server " + System.getProperty("wanneng.server"));
        try {
            runApp();
        } finally {
            if (server != null) server.stop();
        }
    }

    private void runApp() throws Exception {
        String qualifiers = System.getProperty("app.qualifiers", "");      // e.g. w360dp-h640dp-xhdpi
        // Empty qualifiers leave Robolectric's default device configuration.
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        ShadowEnvironment.addExternalDir("sdcard");                        // the device's shared storage
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] application " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        start(launch, -1);

        // A value of 0 means no time limit, so the loop then ends only when the last activity
        // finishes.
        long seconds = Long.getLong("app.seconds", 3);
        String shot = System.getProperty("app.screenshot", "target/app-screenshot.png");
        long end = System.currentTimeMillis() + seconds * 1000;
        int frames = 0;
        while (!stack.isEmpty() && (seconds == 0 || System.currentTimeMillis() < end)) {
            // idleFor advances the virtual clock by 16 ms and runs the work due by then, while
            // Thread.sleep paces the loop in real time. One frame is therefore about 16 ms on both
            // clocks, and 60 frames about one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // run posted work, advance the clock
            followApp(app);
            Thread.sleep(16);
            // frames is incremented before the modulo, so screenshots fall on frames 60, 120 and
            // so on, and only while an activity remains.
            if (++frames % 60 == 0 && !stack.isEmpty()) {
                screenshot(stack.peek().controller.get(), shot);
                if (seconds == 0) System.out.println("[app] running, " + frames + " frames");
            }
        }
        if (stack.isEmpty()) {
            System.out.println("[app] the last activity finished after " + frames + " frames");
            return;
        }
        Activity front = stack.peek().controller.get();
        screenshot(front, shot);
        System.out.println("[app] in front: " + front.getClass().getName());
        dump(front.getWindow().getDecorView(), "");
        System.out.println("[app] " + frames + " frames; screenshot " + new File(shot).getAbsolutePath());
        while (!stack.isEmpty()) stack.pop().close();
        for (ServiceController<? extends Service> s : services) s.destroy();
    }

    /** Does what Android does after each step: starts what the app asked for, closes what finished. */
    private void followApp(Application app) throws Exception {
        Intent service;
        // Drains every queued service start. Each service gets a startId equal to its 1-based
        // position in services, so the third service started gets 3. An intent whose class cannot
        // be resolved is skipped.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = classOf(service);
            if (cls == null) continue;
            System.out.println("[app] service " + cls.getName());
            services.add(Robolectric.buildService(cls, service).create().startCommand(0, services.size() + 1));
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // A started activity counts as started for result only when the front activity's next
            // for-result record has an intent that filterEquals it; otherwise it gets -1. Reading
            // that record takes it off the front activity's queue.
            int requestCode = -1;
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult forResult = shadowOf(stack.peek().controller.get()).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) requestCode = forResult.requestCode;
            }
            start(next, requestCode);
        }
        boolean closed = false;
        // Loops over a copy, because entries are removed inside the loop. Any entry may be
        // finishing, not only the front one.
        for (Entry done : new ArrayList<>(stack)) {
            if (!done.controller.get().isFinishing()) continue;
            Activity finished = done.controller.get();
            ShadowActivity finishedShadow = shadowOf(finished);
            List<Entry> order = new ArrayList<>(stack);
            // order lists the stack front first, so index + 1 is the activity just below the
            // finished one. With [C, B, A] and B finishing, A at index 2 receives B's result.
            int below = order.indexOf(done) + 1;
            stack.remove(done);
            done.close();
            closed = true;
            System.out.println("[app] finished " + finished.getClass().getName());
            // A result is delivered only if the finished activity was started for result and
            // something lies below it. It carries the original intent plus the result code and
            // data read from the finished activity's shadow.
            if (done.requestCode >= 0 && below < order.size()) {
                shadowOf(order.get(below).controller.get()).receiveResult(done.intent,
                        finishedShadow.getResultCode(), finishedShadow.getResultIntent());
            }
        }
        // After any close, a new front that had been sent to the background is brought back with
        // restart and then resume. A front that is still resumed is left as it is.
        if (closed && !stack.isEmpty() && !stack.peek().resumed) {
            stack.peek().controller.restart().resume();
            stack.peek().resumed = true;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> classOf(Intent intent) {
        // Returns null after logging, both for implicit intents and for class names not on the
        // classpath, and callers skip such intents. The cast is unchecked.
        if (intent.getComponent() == null) {
            System.out.println("[app] no app component for " + intent);
            return null;
        }
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("[app] not in this build: " + intent.getComponent().getClassName());
            return null;
        }
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls = classOf(intent);
        if (cls == null) return;
        System.out.println("[app] activity " + cls.getName() + (requestCode >= 0 ? " for result " + requestCode : ""));
        // The current front is paused and stopped before the new activity is built, as in a real
        // activity switch. The entry is pushed before setup, so the new activity is already at the
        // head while its create, start and resume run.
        Entry below = stack.peek();
        if (below != null) below.toBackground();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
    }

    static void screenshot(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and Bitmap.createBitmap rejects a
        // zero width or height, so the screenshot is skipped.
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100 for it.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(View v, String indent) {
        // Views that are not VISIBLE are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Ids are printed by resource name. An id with no resource entry, such as one from
        // generateViewId, is printed as a number instead.
        if (v.getId() > 0) {
            try { id = "#" + v.getResources().getResourceEntryName(v.getId()); }
            catch (android.content.res.Resources.NotFoundException e) { id = "#" + v.getId(); } // generateViewId()
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("[app] " + indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are printed depth-first, each level indented by two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
