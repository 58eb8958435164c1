/*
 * Hosts CategoryMiddleFragment in a bare AppCompatActivity and waits for its first
 * CategoryFragment, and that fragment's first CategoryChildFragment, to load. It then checks
 * titles, paging state, the intent an item click starts, refresh and failed load-more paging, an
 * answer that arrives after destruction, and teenager mode. categories and firstChild poll the
 * adapters' fragment caches because the pages and their data appear only after the looper runs.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.fragment.CategoryChildFragment;
import com.qg.music.wanneng.fragment.CategoryFragment;
import com.qg.music.wanneng.fragment.CategoryMiddleFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Categories, hosted by a plain activity (no screen of the app adds CategoryMiddleFragment). */
public class CategoryTest extends WallpaperTestBase {

    /**
     * commitNow adds the middle fragment synchronously. The wait then needs cache slot 0 to hold a
     * CategoryFragment whose own pagerAdapter is already set.
     */
    static CategoryFragment categories(AppCompatActivity activity) {
        CategoryMiddleFragment middle = new CategoryMiddleFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, middle).commitNow();
        idleUntil("the category page", () -> middle.pagerAdapter.fragmentCache.get(0) != null
                && ((CategoryFragment) middle.pagerAdapter.fragmentCache.get(0)).pagerAdapter != null);
        return (CategoryFragment) middle.pagerAdapter.fragmentCache.get(0);
    }

    /**
     * Returns the first child page only once it exists and its dataList is non-empty.
     */
    static CategoryChildFragment firstChild(CategoryFragment category) {
        idleUntil("the first category's videos", () -> category.pagerAdapter.fragments.get(0) != null
                && ((CategoryChildFragment) category.pagerAdapter.fragments.get(0)).dataList.size() > 0);
        return (CategoryChildFragment) category.pagerAdapter.fragments.get(0);
    }

    @Test
    public void firstCategoryLoadsItsVideosAndAnItemOpensThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryFragment category = categories(activity);
        assertEquals("美女", category.pagerAdapter.getPageTitle(0));
        CategoryChildFragment child = firstChild(category);
        // The first tab is the 美女 category, whose child page loads categoryId 4.
        assertEquals(4, child.categoryId);
        // one page holds the whole category, so no next page is asked for
        assertTrue(child.lastPage);
        // Load-more is also disabled on the adapter, so the footer cannot ask for page two.
        assertFalse(child.adapter.loadMoreEnabled);
        // Every loaded item must have a non-empty video url.
        for (MediaDetailsInfo info : child.dataList) {
            assertFalse(info.getMovUrl().isEmpty());
        }

        // The recycler view is measured and laid out by hand so it has child views; without this,
        // getChildAt(0) has nothing to return.
        child.recyclerView.measure(1080, 1920);
        child.recyclerView.layout(0, 0, 1080, 1920);
        child.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The click passes position 0, the category id and the whole loaded list to
        // MediaDetailsActivity.
        assertEquals(0, next.getIntExtra("position", -1));
        assertEquals(4, next.getIntExtra("categoryId", 0));
        assertEquals(child.dataList.size(), ((ArrayList<?>) next.getSerializableExtra("list")).size());
    }

    /** A pull to refresh starts again at page one; a page that fails stays the one to ask for next. */
    @Test
    public void refreshStartsAtPageOneAndAFailedPageIsNotSkipped() throws Exception {
        CategoryChildFragment child = firstChild(categories(Robolectric.buildActivity(AppCompatActivity.class).setup().get()));
        int size = child.dataList.size();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so
        // reflection reads it to call onRefresh as a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // as after a load-more to page 2
        child.page = 2;
        // A pull sets refreshing before onRefresh runs. The wait below ends when the fragment
        // turns it off.
        child.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(child.swipeRefreshLayout)).onRefresh();
        idleUntil("the refresh", () -> !child.swipeRefreshLayout.isRefreshing());
        // The same size shows that the refresh started again at page one and did not add page 2
        // onto the old items.
        assertEquals(size, child.dataList.size());

        withServerDown(() -> {
            child.swipeRefreshLayout.setRefreshing(true);
            child.adapter.setEnableLoadMore(true);
            // as the footer asks when it is bound; a later binding asks no second time meanwhile
            child.adapter.autoLoadMore();
            idleUntil("the failed page", () -> !child.swipeRefreshLayout.isRefreshing());
            // After the failed load-more, page is still 1, where the refresh left it, so the same
            // page is asked for again next time.
            assertEquals(1, child.page);
        });
    }

    /** An answer that arrives after the screen is gone is still taken in. */
    @Test
    public void anAnswerAfterTheScreenIsGoneIsTakenIn() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CategoryChildFragment child = firstChild(categories(screen.get()));
        int size = child.dataList.size();
        // loadData is called and the screen is destroyed before the answer arrives. The wait
        // passes only if the list still grows afterwards.
        child.loadData();
        screen.pause().stop().destroy();
        idleUntil("the late answer", () -> child.dataList.size() > size);
    }

    @Test
    public void teenagerModeKeepsOnlyItsFourCategories() {
        // Setting isOpen in the same preferences turns teenager mode on before any fragment is
        // built.
        app().getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE).edit().putBoolean("isOpen", true).commit();
        CategoryFragment category = categories(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // Only four categories remain, with 简约 first, in both the pager adapter and the tab
        // layout.
        assertEquals(4, category.pagerAdapter.getCount());
        assertEquals("简约", category.pagerAdapter.getPageTitle(0));
        assertTrue(category.tabLayoutOfDynamic.getTabCount() == 4);
    }
}
