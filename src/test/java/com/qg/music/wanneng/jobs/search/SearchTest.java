/*
 * Tests SearchActivity: recommendations, querying, search history, wallpaper and music results,
 * and the per-song actions. It also holds static helpers used by SearchMusicTest: app, prefs,
 * login, grantAll and row. search starts the screen with a fromType extra, and query types text,
 * sends it with the IME send action and idles the main looper. Results appear in fragments of
 * resultAdapter: index 0 holds music and index 1 wallpapers. Tests that collect or download call
 * login first, so the token is in the prefs, and grantAll before any file work.
 */
package com.qg.music.wanneng.jobs.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.SearchActivity;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;
import com.qg.music.wanneng.dialog.TipStyleDialog;
import com.qg.music.wanneng.fragment.SearchMusicFragment;
import com.qg.music.wanneng.fragment.SearchVideoFragment;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

/** Searching music and wallpapers in SearchActivity. */
public class SearchTest extends AppTest {

    /**
     * The Robolectric application, used as the context for prefs, permissions and broadcasts.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The prefs file where the search history is kept under the key SearchHistory, as a
     * comma-separated string.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
    }

    /** As on a device, there is a shared storage (Environment.isExternalStorageManager reads it). */
    @Before
    public void sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** The device login of the app's start, which leaves the token in the prefs. */
    static void login() {
        // A failed login fails the test; the wait below ends only when the token is stored.
        ServerApi.login(new OnResponseListener() {
            @Override public void onSuccess(Object o) { AppPrefs.saveToken(MyApplication.getInstance(), ((LoginNewBean) o).getAuthorization()); }
            @Override public void onError(String code, String msg, String info) { fail(msg); }
        });
        idleUntil("login", () -> AppPrefs.getToken(app()) != null);
    }

    /** Storage, phone, all-files access and system settings, as the user grants them. */
    static void grantAll() {
        // Runtime permissions alone are not enough: all-files access and writing settings are
        // app-ops, so both are set to MODE_ALLOWED for this uid and package.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        AppOpsManager ops = app().getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    static SearchActivity search(int fromType) {
        Intent intent = new Intent(app(), SearchActivity.class).putExtra("fromType", fromType);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Sends the text with IME_ACTION_SEND, as the keyboard would, then runs the main looper so the
     * query is handled before the caller asserts.
     */
    static void query(SearchActivity a, String text) {
        a.editText.setText(text);
        a.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(a.getMainLooper()).idle();
    }

    static SearchMusicFragment musicResults(SearchActivity a, int count) {
        // The fragment may not exist yet, so the null check comes before the cast and the count
        // check.
        idleUntil("music results", () -> a.resultAdapter.fragments.get(0) != null
                && ((SearchMusicFragment) a.resultAdapter.fragments.get(0)).adapter.data.size() == count);
        return (SearchMusicFragment) a.resultAdapter.fragments.get(0);
    }

    /**
     * Measures the list at exactly 1080 by 4000 pixels and lays it out so the RecyclerView binds
     * its view holders; without a layout, findViewHolderForAdapterPosition would return null.
     * Callers call it again after each click so a rebound row is read afresh.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void searchFindsMusicAndWallpapers() {
        // fromType 0 sets the video hint, and after a query the pager lands on page 1, the
        // wallpaper results.
        SearchActivity a = search(0);
        assertEquals("输入关键词，探寻更多优质视频...", a.editText.getHint().toString());
        // recommendations: the catalogue's music, most listened first
        idleUntil("recommendations", () -> a.rankAdapter.data.size() > 0);
        assertEquals("m02", a.rankAdapter.data.get(0).getId());

        query(a, "远山");
        assertEquals(View.VISIBLE, a.ll_result.getVisibility());
        assertEquals(1, a.viewPager.getCurrentItem());
        // A first query becomes the whole history string.
        assertEquals("远山", prefs().getString("SearchHistory", null));
        idleUntil("wallpapers", () -> a.resultAdapter.fragments.get(1) != null
                && ((SearchVideoFragment) a.resultAdapter.fragments.get(1)).adapter.data.size() == 2);
        SearchVideoFragment video = (SearchVideoFragment) a.resultAdapter.fragments.get(1);
        assertEquals("山间云海", video.items.get(0).getTitle());

        // opening a wallpaper starts the pager on it with the whole result list
        video.adapter.onItemClickListener.onItemClick(video.adapter, null, 1);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
        // The opened pager gets position 1 and the full two-item result list.
        assertEquals(2, ((java.util.List<?>) opened.getSerializableExtra("list")).size());

        // back leaves the results first, then closes the screen
        a.handleBack();
        assertEquals(View.VISIBLE, a.scrollView.getVisibility());
        assertFalse(a.isFinishing());
        a.handleBack();
        assertTrue(a.isFinishing());
    }

    @Test
    public void blankQueryIsRefused() {
        // A query of only spaces is refused with a toast: the results stay hidden, resultAdapter
        // is never built and nothing is added to the history.
        SearchActivity a = search(2);
        query(a, "   ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.ll_result.getVisibility());
        assertNull(a.resultAdapter);
        assertNull(prefs().getString("SearchHistory", null));
    }

    @Test
    public void historyKeepsFourNewestAndIsClearedOnlyAfterConfirm() {
        // Seeds four entries with commit so they are written before the screen reads them.
        prefs().edit().putString("SearchHistory", "一,二,三,四").commit();
        SearchActivity a = search(2);
        assertEquals(View.VISIBLE, a.ll_history.getVisibility());
        query(a, "二");
        // Searching 二, which is already in the history, leaves the order unchanged.
        assertEquals("一,二,三,四", prefs().getString("SearchHistory", null));
        query(a, "五");
        // A new word goes to the front and the oldest drops out, so 一,二,三,四 plus 五 gives 五,一,二,三,
        // never more than four.
        assertEquals("五,一,二,三", prefs().getString("SearchHistory", null));
        // a history entry searches again
        a.gv_history.performItemClick(null, 1, 1);
        assertEquals("一", a.editText.getText().toString());

        a.img_deleteHistory.performClick();
        shadowOf(a.getMainLooper()).idle();
        TipStyleDialog dialog = (TipStyleDialog) a.getSupportFragmentManager().findFragmentByTag("TipStyleDialog");
        // The first button of the confirm dialog keeps the history and the second clears it.
        dialog.getBinding().textFirst.performClick();
        shadowOf(a.getMainLooper()).idle();
        assertEquals("五,一,二,三", prefs().getString("SearchHistory", null));

        a.img_deleteHistory.performClick();
        shadowOf(a.getMainLooper()).idle();
        dialog = (TipStyleDialog) a.getSupportFragmentManager().findFragmentByTag("TipStyleDialog");
        dialog.getBinding().textSecond.performClick();
        assertNull(prefs().getString("SearchHistory", null));
        assertEquals(View.GONE, a.ll_history.getVisibility());
        // the cleared entries don't come back with the next search
        query(a, "六");
        // After clearing, the next search starts a new history holding only 六.
        assertEquals("六", prefs().getString("SearchHistory", null));
    }

    @Test
    public void songActions() {
        login();
        SearchActivity a = search(2);
        query(a, "阿福");
        SearchMusicFragment f = musicResults(a, 2);
        MusicBean song = f.adapter.data.get(0);
        assertEquals("m03", song.getId());

        // the fragment searches on creation and again on resume: both answers land first
        settle();
        // collect: stored, sent, row flipped
        View row = row(f.recyclerView, 0);
        row.findViewById(R.id.img_menu).performClick();
        // The row is fetched again after the menu click, because opening the menu can rebind it.
        row(f.recyclerView, 0).findViewById(R.id.ll_collect).performClick();
        idleUntil("collected", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.adapter.data.get(0).isLike());
        assertEquals("m03", AppPrefs.getMusicCollection(app()).get(0).getId());
        // The last broadcast the application sent must carry the action MUSIC_AUTO_MUSIC_COLLECT.
        assertEquals("MUSIC_AUTO_MUSIC_COLLECT", shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1).getAction());

        // play: the row opens the player on it with the results as its list
        row(f.recyclerView, 0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMusicActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("m03", ((MusicBean) play.getSerializableExtra("data")).getId());

        // download (operation 5): the file is fetched and reported
        row(f.recyclerView, 0).findViewById(R.id.ll_download).performClick();
        idleUntil("downloaded", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, a.operationHelper.type);

        // share (operation 9): a chooser with the file
        row(f.recyclerView, 1).findViewById(R.id.ll_set_alarm).performClick();
        idleUntil("shared", () -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void ringtoneGoesThroughMainActivitysChain() {
        login();
        // MainActivity is built first and kept alive because setting a ringtone goes through it:
        // its permission dialog and its mediaHelper are checked here. The finally block destroys
        // it so it cannot outlive the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            SearchActivity a = search(2);
            query(a, "阿福");
            SearchMusicFragment f = musicResults(a, 2);
            row(f.recyclerView, 1).findViewById(R.id.ll_ring_set).performClick();
            shadowOf(a.getMainLooper()).idle();
            // Even before the grant, the tap records the song first in the audio history.
            assertEquals(f.adapter.data.get(1).getId(), AppPrefs.getAudioHistory(app()).get(0).getId());
            // MainActivity asks for what is missing first
            PermissionRequestDialog ask = (PermissionRequestDialog) main.get().getSupportFragmentManager().findFragmentByTag("PermissionRequestDialog");
            // The permission dialog on MainActivity, tagged PermissionRequestDialog, must list
            // CALL_PHONE among the permissions it asks for.
            assertTrue(ask.getPermissionList().contains(Manifest.permission.CALL_PHONE));

            grantAll();
            row(f.recyclerView, 1).findViewById(R.id.ll_ring_set).performClick();
            // the song is fetched for setting it as the ringtone (operation 7)
            String url = f.adapter.data.get(1).getAudioUrl();
            // The fetched file is expected in MainActivity's external files directory, named after
            // the URL's last path segment.
            java.io.File file = new java.io.File(main.get().getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1));
            // String.valueOf turns a missing toast into the text null, so startsWith cannot throw
            // while waiting.
            idleUntil("ringtone fetched", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("设置铃声"));
            assertTrue(file.length() > 0);
            assertEquals(7, main.get().mediaHelper.type);
            // The helper must hold operation type 7 and the very URL of the song that was tapped.
            assertEquals(url, main.get().mediaHelper.url);
        } finally {
            main.pause().stop().destroy();
        }
    }
}
