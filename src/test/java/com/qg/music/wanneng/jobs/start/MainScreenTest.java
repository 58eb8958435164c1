/*
 * Exercises MainActivity's tabs, back handling, free-gain dialog, game entry, mini player, ring
 * setting and operations while no ads are served. Each test builds a fresh activity with main,
 * then clicks views or posts events and idles the main looper so posted work and fragment
 * transactions run. Slot asks are counted from log lines under one tag, and permissions are
 * granted on the shadow application. Network work is awaited by polling for toasts or recorded
 * requests. The game test points the server property at a local recorder and restores it in
 * finally, clearing the Net cache both times so requests follow the change.
 */
package com.qg.music.wanneng.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.bean.EB_BackToFront;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.dialog.LocalFreeGainDialog;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;
import com.qg.music.wanneng.fragment.LocalMusicFragment;
import com.qg.music.wanneng.fragment.MineFragment;
import com.qg.music.wanneng.fragment.RankMusicFragment;
import com.qg.music.wanneng.fragment.RingFragmentK;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.service.PlayerService;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.listeners.LocalFreeGainAdListener;
import app.util.AppPrefs;

/** The main screen's tabs, the free-gain dialog, the game entry, the mini player and the operations. */
public class MainScreenTest extends FreshInstallTestBase {

    static MainActivity main() {
        // The idle after setup lets startup work, such as the first slot ask and fragment commits,
        // finish before a test looks.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Answers of the slot stand-in to the tab listener: one per slot asked. */
    static int slotsAsked() {
        // Counts the log lines under that tag that start with error:, one per slot answer. Tests
        // compare the count before and after their taps.
        return (int) ShadowLog.getLogsForTag("jdoe").stream().filter(l -> l.msg.startsWith("error:")).count();
    }

    static void assertTab(MainActivity a, int selected) {
        // The two arrays are parallel, so index i holds a tab label and its gradient mark in the
        // order home, rank, ring, mine. Exactly the selected pair must be selected.
        int[] tabs = {R.id.tv_home, R.id.tv_rank, R.id.tv_ring, R.id.tv_mine};
        int[] marks = {R.id.img_gradientHome, R.id.img_gradientRank, R.id.img_gradientRing, R.id.img_gradientMine};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + i, i == selected, a.findViewById(tabs[i]).isSelected());
            assertEquals("mark " + i, i == selected, a.findViewById(marks[i]).isSelected());
        }
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void grantAll() {
        // Grants every permission an operation can need. With the app ops at default, the
        // MANAGE_EXTERNAL_STORAGE and WRITE_SETTINGS grants decide those checks.
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_SETTINGS);
    }

    static String media(String name) {
        return System.getProperty("wanneng.server") + "/media/" + name;
    }

    @Test
    public void tabsSwitchFragmentsHighlightTheTabTappedAndAskTheirSlot() {
        MainActivity a = main();
        // Startup shows the local fragment on tab 0 and asks its slot at least once.
        assertTrue(a.currentFragment instanceof LocalMusicFragment);
        assertTab(a, 0);
        int asked = slotsAsked();
        assertTrue(asked >= 1);

        // Each tap replaces currentFragment and moves the selection of both the label and the
        // mark.
        click(a, R.id.ll_rank);
        assertTrue(a.currentFragment instanceof RankMusicFragment);
        assertTab(a, 1);
        click(a, R.id.ll_ring);
        assertTrue(a.currentFragment instanceof RingFragmentK);
        assertTab(a, 2);
        click(a, R.id.ll_mine);
        assertTrue(a.currentFragment instanceof MineFragment);
        assertTab(a, 3);
        // every tap asks the tab's slot, and no ad comes
        assertEquals(asked + 3, slotsAsked());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog"));
    }

    @Test
    public void backGoesToLocalThenTwoBacksWithinTwoSecondsLeave() {
        MainActivity a = main();
        click(a, R.id.ll_ring);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back from another tab is consumed and returns to local instead of leaving.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        idle();
        assertTrue(a.currentFragment instanceof LocalMusicFragment);
        assertTab(a, 0);
        assertFalse(a.isFinishing());

        // From local, the first back only shows the exit toast and the second finishes the screen.
        // The calls run back to back, well inside the two-second window.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void freeGainDialogConfirmAsksTheRewardVideoAndCloseDismisses() {
        MainActivity a = main();
        // the slot stand-in serves no ad, so the startup shows no dialog; an ad that comes shows it once
        assertNull(a.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog"));
        LocalFreeGainAdListener slot = new LocalFreeGainAdListener(a);
        // Calling success directly acts as the slot's ad-loaded answer, which adds the dialog
        // under its tag.
        slot.success();
        idle();
        LocalFreeGainDialog dialog = (LocalFreeGainDialog) a.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog");
        assertNotNull(dialog);
        // A second success adds no second dialog, so exactly one dialog fragment remains.
        slot.success();
        idle();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LocalFreeGainDialog).count());

        // The second image confirms: the dialog closes and the reward video is asked.
        dialog.binding.imageSecond.performClick();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog"));
        // the reward video is asked; with none served the controller goes on with nothing to apply
        assertTrue(ShadowLog.getLogsForTag("dev").stream().anyMatch(l -> l.msg.startsWith("激励视频 error")));
        // With no reward video served, nothing is applied and no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        MainActivity b = main();
        new LocalFreeGainAdListener(b).success();
        idle();
        // The log size under dev is taken before the first image is clicked, so the check below
        // shows that this button closes the dialog without asking the reward video.
        int rewards = ShadowLog.getLogsForTag("dev").size();
        ((LocalFreeGainDialog) b.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog")).binding.imageFirst.performClick();
        idle();
        assertNull(b.getSupportFragmentManager().findFragmentByTag("LocalFreeGainDialog"));
        assertEquals(rewards, ShadowLog.getLogsForTag("dev").size());
    }

    @Test
    public void gameEntryChecksStorageThenReportsTheClick() throws Exception {
        // The server's handler thread writes while the test thread reads, hence a thread-safe
        // list.
        List<String> seen = new CopyOnWriteArrayList<>();
        // An HTTP server on a free loopback port records each request's method, URI and
        // Authorization header, and answers with a JSON body whose code is 100.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"code\":100}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        recorder.start();
        String server = System.getProperty("wanneng.server");
        // Pointing the property at the recorder and clearing Net sends the screen's next requests
        // there.
        System.setProperty("wanneng.server", "http://127.0.0.1:" + recorder.getAddress().getPort());
        Net.get().clear();
        try {
            MainActivity a = main();
            // A saved token lets the report be checked by the header it carries.
            AppPrefs.saveToken(a, "t-game");
            // no all-files access: the settings page opens and nothing is reported
            click(a, R.id.ll_game);
            assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivity().getAction());
            // all-files but no storage permission: asked with request 100; a refusal gets a toast
            grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            click(a, R.id.ll_game);
            // The runtime request uses code 100. Answering -1, denied, for write storage gives the
            // failure toast.
            assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
            a.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
            assertEquals("获取权限失败，请允许存储权限后再试", ShadowToast.getTextOfLatestToast());
            // The short pause gives any request sent after the refusal time to reach the recorder
            // before the check that none arrived.
            Thread.sleep(200);
            assertTrue(seen.isEmpty());

            grantAll();
            click(a, R.id.ll_game);
            idleUntil("game report", () -> !seen.isEmpty());
            // The userId query value is empty and the token arrives as the Authorization header,
            // joined to the URI by the recorder's space.
            assertEquals("GET /api/music/user/addmakeMmoney?userId= t-game", seen.get(0));
        } finally {
            // Runs even on failure: it restores the property, clears Net again and stops the
            // recorder.
            System.setProperty("wanneng.server", server);
            Net.get().clear();
            recorder.stop(0);
        }
    }

    @Test
    public void miniPlayerShowsTheSongPlaysPausesOpensThePlayerAndDrags() {
        MainActivity a = main();
        // Main starts the player service when created. The bar stays hidden until a song is
        // broadcast.
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(PlayerService.class.getName(), service.getComponent().getClassName());
        assertEquals(View.GONE, a.rl_musicControl.getVisibility());

        MusicBean song = new MusicBean();
        song.setId("m01");
        song.setMuTitle("清晨的风");
        song.setSigner("林小舟");
        song.setAudioUrl(media("m01.wav"));
        // The broadcast is limited to the app's package and carries the song under
        // MUSIC_PARAMS_CURRENT_DATA; idling delivers it to the screen's receiver.
        a.sendBroadcast(new Intent("MUSIC_AUTO_PLAY_NEW").setPackage(a.getPackageName()).putExtra("MUSIC_PARAMS_CURRENT_DATA", song));
        idle();
        assertEquals(View.VISIBLE, a.rl_musicControl.getVisibility());
        // The bar shows the title and singer joined by a hyphen.
        assertEquals("清晨的风-林小舟", ((TextView) a.findViewById(R.id.tv_musicName)).getText().toString());

        // Each play tap flips isPlaying and sends a control broadcast, so the last two broadcasts
        // sent are play, then pause.
        click(a, R.id.img_play);
        assertTrue(a.isPlaying);
        click(a, R.id.img_play);
        assertFalse(a.isPlaying);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("MUSIC_CONTROL_PLAY", sent.get(sent.size() - 2).getAction());
        assertEquals("MUSIC_CONTROL_PAUSE", sent.get(sent.size() - 1).getAction());

        // a short tap opens the player with the song
        RelativeLayout bar = a.rl_musicControl;
        // Down and up at the same point, 50 ms apart, count as a tap. The tap opens the player
        // with the song and isFromControl set.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("m01", ((MusicBean) player.getSerializableExtra("data")).getId());
        assertTrue(player.getBooleanExtra("isFromControl", false));

        // a drag moves the bar
        int left = ((RelativeLayout.LayoutParams) bar.getLayoutParams()).leftMargin;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A move from (10,10) to (15,30) shifts the left margin by the x distance of 5.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 15, 30, 0));
        assertEquals(left + 5, ((RelativeLayout.LayoutParams) bar.getLayoutParams()).leftMargin);
    }

    @Test
    public void miniPlayerCollectButtonCollectsTheSong() {
        MainActivity a = main();
        // A token is saved first so the collect request is sent for a signed-in user.
        AppPrefs.saveToken(a, "t-collect");
        MusicBean song = new MusicBean();
        song.setId("m02");
        song.setAudioUrl(media("m02.wav"));
        a.sendBroadcast(new Intent("MUSIC_AUTO_PLAY_NEW").setPackage(a.getPackageName()).putExtra("MUSIC_PARAMS_CURRENT_DATA", song));
        idle();
        click(a, R.id.img_collect);
        // The collect call goes over the network, so the test polls for its toast before checking
        // the like flag.
        idleUntil("collect answer", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.currentMusic.isLike());
    }

    @Test
    public void setRingWithEveryPermissionGoesOnWithoutAnAdAndApplies() {
        MainActivity a = main();
        grantAll();
        // set as ringtone (type 7): no ad is served, the file is downloaded and applied
        EventBus.getDefault().post(new EB_SetRing("m01", media("m01.wav"), 7));
        idleUntil("ringtone", () -> "设置铃声成功！".equals(ShadowToast.getTextOfLatestToast()));
        // More than 44 bytes, the size of a WAV header alone, shows that audio data was written to
        // the app's files directory.
        assertTrue(new java.io.File(a.getExternalFilesDir(null), "m01.wav").length() > 44);
    }

    @Test
    public void setRingWithoutPermissionsQueuesThemFirst() {
        MainActivity a = main();
        // With nothing granted, a ring request without a type shows the permission dialog under
        // its tag.
        EventBus.getDefault().post(new EB_SetRing("m01", media("m01.wav")));
        idle();
        PermissionRequestDialog dialog = (PermissionRequestDialog) a.getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
        assertNotNull(dialog);
        // Confirming starts the first request for a result, while the rest wait in
        // pendingPermissions.
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        idle();
        // the first of the queue is all-files access, asked with request 200
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // Four permissions stay queued once the first has been taken.
        assertEquals(4, a.pendingPermissions.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void operationWithPermissionsDownloadsTheWallpaper() {
        MainActivity a = main();
        grantAll();
        // a download (type 5) of a wallpaper
        a.onOperation(new SetOperationBean("p01", media("p01.png"), 5, 0));
        // The wallpaper is fetched off the main thread, so the test polls for the success toast
        // before checking the file.
        idleUntil("download", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new java.io.File(a.getExternalFilesDir(null), "p01.png").exists());
    }

    @Test
    public void operationStopsAtTheFirstMissingPermission() {
        MainActivity a = main();
        // With nothing granted, the first missing check is all-files access, so the dialog's
        // callback is that listener.
        a.onOperation(new SetOperationBean("p01", media("p01.png"), 2, 1));
        idle();
        assertTrue(a.permissionDialog.isAdded());
        assertEquals(app.main.listeners.AllFilesAccessListener.class, a.permissionDialog.callback.getClass());
        // Dismissing frees the dialog so the next operation can show it again.
        a.permissionDialog.dismiss();
        idle();

        // a ringtone stops without write-settings; other types would go on
        grant(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Type 7 also needs write-settings. That op is left at default by the base class and never
        // granted, so the retry listener is set and no media helper is created.
        a.onOperation(new SetOperationBean("m01", media("m01.wav"), 7, 2));
        idle();
        assertEquals(app.main.listeners.WriteSettingsRetryListener.class, a.permissionDialog.callback.getClass());
        assertNull(a.mediaHelper);
    }

    @Test
    public void backToFrontAsksTheSlotOrCloses() {
        MainActivity a = main();
        // Type 1 asks the back-to-front slot, seen as a code= log line, and type 3 finishes the
        // screen.
        EventBus.getDefault().post(new EB_BackToFront(1));
        idle();
        assertTrue(ShadowLog.getLogsForTag("ADSDK").stream().anyMatch(l -> l.msg.startsWith("code=")));
        assertFalse(a.isFinishing());
        EventBus.getDefault().post(new EB_BackToFront(3));
        idle();
        assertTrue(a.isFinishing());
    }
}
