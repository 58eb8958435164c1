/*
 * Opens MediaDetailsActivity and WallpaperDetailsActivity with catalogue items passed as intent
 * extras, then exercises their pagers. It covers swiping to a page, liking, the action buttons and
 * the presenter fields they set, touch hit-testing of the set buttons, the storage prompt, setting
 * a wallpaper, and refreshes. Each test runs the main looper, directly or through idleUntil,
 * before reading fragments, since pages and their data arrive through it.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.activity.WallpaperDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.qg.music.wanneng.fragment.MediaChildAdFragment;
import com.qg.music.wanneng.widget.MyVideoPlayer;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.listeners.MediaRefreshListener;
import app.util.AppPrefs;

/** The media pagers, their swipe, like and action buttons. */
public class PagerTest extends WallpaperTestBase {

    @Test
    public void swipeToTheNextVideoPlaysItAndLikeKeepsItInTheCollection() {
        signIn();
        ArrayList<MediaDetailsInfo> videos = catalogue(0);
        MediaDetailsActivity activity = pager(0, videos, 0);
        // Moves straight to page 1 without animation. The wait needs both the current index and
        // page 1's fragment, which is created afterwards.
        activity.mediaFragment.viewPager2.setCurrentItem(1, false);
        idleUntil("page 1", () -> activity.mediaFragment.currentIndex == 1
                && activity.mediaFragment.pagerAdapter.fragments.get(1) != null);
        MediaChildAdFragment page = activity.mediaFragment.pagerAdapter.fragments.get(1);
        MyVideoPlayer player = (MyVideoPlayer) page.findView(R.id.video_view);
        // Page 1's player must hold that video's url and be playing.
        assertEquals(videos.get(1).getMovUrl(), player.jzDataSource.getCurrentUrl().toString());
        assertTrue(player.isStatePlaying());

        // The like needs the session from signIn. Afterwards the fav view is selected and the item
        // heads the local wallpaper collection.
        page.findView(R.id.iv_like).performClick();
        idleUntil("the like", () -> page.mediaInfo.isLike());
        assertTrue(page.findView(R.id.fav_v).isSelected());
        assertEquals(videos.get(1).getId(), AppPrefs.getWallpaperCollection(app()).get(0).getId());
    }

    @Test
    public void eachActionButtonGoesToTheControllerWithItsType() {
        grantStorage();
        // Storage and WRITE_SETTINGS are both granted, so every button reaches the presenter
        // instead of the permission prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        MediaDetailsActivity activity = pager(1, catalogue(1), 0);
        MediaChildAdFragment page = activity.mediaFragment.pagerAdapter.fragments.get(0);
        // Pairs of button id and the presenter type it must set, e.g. iv_download sets type 5.
        int[][] buttons = {{R.id.tv_setDesktop, 2}, {R.id.tv_setLock, 3}, {R.id.iv_download, 5}, {R.id.iv_set_lock, 9}, {R.id.iv_set_desktop, 7}};
        for (int[] button : buttons) {
            page.findView(button[0]).performClick();
            assertEquals(button[1], activity.presenter.type);
            // mode is 0 only for iv_set_desktop and 1 for the other four. Every button passes the
            // page's image url.
            assertEquals(button[0] == R.id.iv_set_desktop ? 0 : 1, activity.presenter.mode);
            assertEquals(page.mediaInfo.getImgUrl(), activity.presenter.url);
        }
    }

    @Test
    public void aTapAtTheCentreOfEachBarButtonReachesThatButton() {
        MediaDetailsActivity activity = pager(1, catalogue(1), 0);
        // bar is the media fragment's own view and page is the first child page's root. Both hold
        // set-desktop and set-lock buttons, so the loop checks all four.
        View bar = activity.mediaFragment.getView(), page = activity.mediaFragment.pagerAdapter.fragments.get(0).rootView;
        View root = activity.getWindow().getDecorView();
        for (View button : new View[]{bar.findViewById(R.id.rl_setDesktop).findViewById(R.id.tv_setDesktop),
                bar.findViewById(R.id.rl_setLock).findViewById(R.id.tv_setLock), page.findViewById(R.id.tv_setDesktop), page.findViewById(R.id.tv_setLock)}) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // The tap point is the button's centre in window coordinates, e.g. a 200 by 100 button
            // at (40, 900) is tapped at (140, 950).
            float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
            // The down event is sent from the decor view so it passes through the whole hierarchy.
            // A view that caught it first would leave the button unpressed.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // Inside a scrolling parent the pressed state is set only after the tap timeout, so
            // the looper is advanced that long before checking.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
            assertTrue(button.isPressed());
            // Cancel ends the gesture without a click, so the next button starts from a clean
            // state.
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
        }
    }

    @Test
    public void withoutStoragePermissionAnActionOnlyAsksForIt() {
        // No storage grant: the click shows the page's permission dialog and leaves the activity's
        // presenter null.
        MediaDetailsActivity activity = pager(1, catalogue(1), 0);
        MediaChildAdFragment page = activity.mediaFragment.pagerAdapter.fragments.get(0);
        page.findView(R.id.tv_setDesktop).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(activity.presenter);
        assertTrue(page.permissionDialog.isAdded());
    }

    @Test
    public void wallpaperPagerShowsItsItemsAndSendsSetDesktopWithItsType() {
        grantStorage();
        // Overlay drawing is allowed as well as storage before the activity is built.
        ShadowSettings.setCanDrawOverlays(true);
        ArrayList<MediaDetailsInfo> images = catalogue(1);
        Intent intent = new Intent(app(), WallpaperDetailsActivity.class).putExtra("type", 1).putExtra("list", images)
                .putExtra("position", 0).putExtra("page", -1).putExtra("categoryId", 0);
        WallpaperDetailsActivity activity = Robolectric.buildActivity(WallpaperDetailsActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.viewPager2.getAdapter());
        // The pager is filled from the list extra, so its item count equals the list's size.
        assertEquals(images.size(), activity.viewPager2.getAdapter().getItemCount());
        activity.viewPager2.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Moving to item 2 must update the activity's position field.
        assertEquals(2, activity.position);
        activity.findViewById(R.id.tv_setDesktop).performClick();
        // The wait ends when the WallpaperManager shadow holds a system bitmap; the success toast
        // must follow.
        idleUntil("the wallpaper", () -> shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals("设置壁纸成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The liked list (category -1) comes back whole on a refresh, and its last item asks for no more. */
    @Test
    public void theLikedListReloadsOnRefreshAndEndsAtItsLastItem() {
        // The first two images are liked through addOperation, with a listener that ignores the
        // answers, before the liked list (categoryId -1) is opened.
        ArrayList<MediaDetailsInfo> liked = new ArrayList<>(catalogue(1).subList(0, 2));
        for (MediaDetailsInfo image : liked) {
            ServerApi.addOperation(image, true, 1, new OnResponseListener() {
                public void onSuccess(Object o) { }
                public void onError(String code, String message, String data) { }
            });
        }
        Intent intent = new Intent(app(), MediaDetailsActivity.class).putExtra("type", 1).putExtra("list", liked)
                .putExtra("position", 0).putExtra("page", 1).putExtra("categoryId", -1);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A MediaRefreshListener built on the fragment runs the refresh a pull would run; the list
        // must still hold exactly the two liked items.
        new MediaRefreshListener(activity.mediaFragment).onRefresh();
        assertEquals(2, activity.mediaFragment.mediaList.size());
        // Moving to the last item must not add anything, so the size stays at 2.
        activity.mediaFragment.viewPager2.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, activity.mediaFragment.mediaList.size());
    }

    /** A refresh whose request fails leaves the pager empty, so a swipe finds no page left over. */
    @Test
    public void aFailedRefreshLeavesNoOldPagesToSwipeTo() {
        Intent intent = new Intent(app(), MediaDetailsActivity.class).putExtra("type", 1).putExtra("list", catalogue(1))
                .putExtra("position", 0).putExtra("page", 1).putExtra("categoryId", 0);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        withServerDown(() -> {
            // With the server down the refresh fails and turns refreshing off. The pager must then
            // have no items, so moving to 1 finds no old page.
            activity.mediaFragment.swipeRefreshLayout.setRefreshing(true);
            new MediaRefreshListener(activity.mediaFragment).onRefresh();
            idleUntil("the failed refresh", () -> !activity.mediaFragment.swipeRefreshLayout.isRefreshing());
            activity.mediaFragment.viewPager2.setCurrentItem(1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(0, activity.mediaFragment.pagerAdapter.getItemCount());
        });
    }
}
