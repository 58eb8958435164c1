package com.qg.music.wanneng;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.ReplacementServer;

/** What the tests of the app's jobs share: the replacement server and the main loop. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ReplacementServer.start(0);
            System.setProperty("wanneng.server", server.baseUrl());
        }
    }

    private static int devices;

    /**
     * Each test runs on a device of its own: its id (which the device login sends, so the
     * replacement server keeps one user a device) and its shared storage.
     */
    @Before
    public void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device-" + ++devices);
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Runs what the test left posted (e.g. ButterKnife's click debounce, which is re-enabled by a
     * posted message and is shared by all tests of the sandbox), and the answers still on their
     * way, until the main looper stays quiet for 100 ms (1 s at most), so that they land in the
     * test that asked for them and not in the next one.
     */
    @After
    public void settle() {
        long now = System.currentTimeMillis();
        long quietSince = now;
        long end = now + 1000;
        shadowOf(Looper.getMainLooper()).idle();
        while (now < end && now - quietSince < 100) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = now;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            now = System.currentTimeMillis();
        }
    }

    /** Runs the main looper (and lets the network threads answer) until {@code done}, for 20 s at most. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs {@code steps} with the clients pointed at a port where no server answers. */
    public static void withServerDown(Runnable steps) {
        String server = System.getProperty("wanneng.server");
        System.setProperty("wanneng.server", "http://127.0.0.1:1");
        Net.get().clear();
        LoginNet.get().clear();
        try {
            steps.run();
        } finally {
            System.setProperty("wanneng.server", server);
            Net.get().clear();
            LoginNet.get().clear();
        }
    }

    /** The activity as the system brings it back after a restore: a new one given its saved state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T restored(T activity) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /** WeChat's answer as the WeChat app sends it (through its SDK) to the app's {@code wxapi.<entry>}. */
    public static Intent fromWeChat(BaseResp resp, String entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
