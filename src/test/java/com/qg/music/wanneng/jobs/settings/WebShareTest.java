/*
 * Covers the web screen's JavaScript bridge and WallpaperAdController's reward-then-share path.
 * The test object subscribes itself to EventBus only around the bridge's pay call and collects the
 * posted EB_UpdateUserInfo events in a list. Media URLs point at a server named by the
 * wanneng.server system property. Downloads are awaited by polling for a toast or for a started
 * chooser.
 */
package com.qg.music.wanneng.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.net.Uri;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.activity.WebViewActivity;
import com.qg.music.wanneng.bean.EB_UpdateUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.WallpaperAdController;

/** The web page's JS bridge, and sharing a file through the app's FileProvider. */
public class WebShareTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by onEvent. The instance is registered only during notifyPayResult, so only that
     * call's events land here.
     */
    private final List<EB_UpdateUserInfo> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EB_UpdateUserInfo event) {
        posted.add(event);
    }

    private static String media(String name) {
        // Joins the server base from the system property with /media/; a missing property leaves a
        // null prefix.
        return System.getProperty("wanneng.server") + "/media/" + name;
    }

    @Test
    public void webPageBridgePostsThePayResultDownloadsAndCloses() {
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("type", 5)).setup().get();
        // Type 5 selects the loaded page. The bridge is looked up on the web view under the name
        // android and cast to the screen's bridge class.
        assertEquals("https://docs.example/sound/sdk.html", shadowOf(a.webView).getLastLoadedUrl());
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf(a.webView).getJavascriptInterface("android");

        // Registering around the single call and unregistering in finally keeps the subscriber
        // from outliving the test.
        EventBus.getDefault().register(this);
        try {
            bridge.notifyPayResult(0);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Result 0 posts exactly one user-info update and shows the success toast.
        assertEquals(1, posted.size());
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        bridge.downloadUrl(media("m12.wav"));
        // The download runs off the main thread, so the test polls for its completion toast.
        idleUntil("download", () -> "下载完成！".equals(ShadowToast.getTextOfLatestToast()));

        // closePage finishes the hosting screen.
        bridge.closePage();
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharedFileGoesOutThroughTheAppsProvider() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // No ad comes for the reward slot; the file is fetched and shared all the same.
        new WallpaperAdController(host).showRewardVideo("m12", media("m12.wav"), 9, 0);
        // With no ad served for the reward slot, the chooser starts only after the file is
        // fetched, so the test polls for it.
        idleUntil("share", () -> shadowOf(host).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the file is carried as its
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider, which addresses the app's
        // FileProvider.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // The provider serves the downloaded file.
        Cursor c = app.getContentResolver().query(uri, null, null, null, null);
        // A resolver query returns the OpenableColumns row, and a size above zero shows the shared
        // file holds the download.
        assertTrue(c.moveToFirst());
        assertTrue(c.getLong(c.getColumnIndex(OpenableColumns.SIZE)) > 0);
        c.close();
    }

    @Test
    public void audioShareSendsTheFileAsAudio() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new WallpaperAdController(host).showRewardVideo("m12", media("m12.wav"), 4, 0);
        idleUntil("share", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Type 4 sends the file with an audio MIME type.
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
    }
}
