/*
 * Helpers shared by the ring-list and collection tests. They run the main looper, grant storage
 * and turn ServerApi callbacks into blocking calls, and they build songs, stored lists and
 * activities. Activities are opened the way the app opens them: a row click is performed, the
 * started intent is taken from the shadow, and the next activity is built from it. row and window
 * find views inside laid-out lists and inside any attached window, popups and dialogs included.
 * All helpers are static and keep no state between calls.
 */
package com.qg.music.wanneng.jobs.ringlists;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.util.AppPrefs;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.PlayMusicActivity;
import com.qg.music.wanneng.activity.RingListDetailsActivity;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.MusicListBean;
import com.qg.music.wanneng.bean.RingListDetails;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the ring-list and collection tests share. */
public abstract class RingListTestBase extends AppTest {

    /**
     * Runs the tasks queued on the main looper so posted UI work finishes before the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants both storage permissions to the application, so permission checks pass and the app
     * skips its request flow.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Runs a ServerApi call and waits for its answer: the result ("" for none), or {code, message}. */
    static Object answer(Consumer<OnResponseListener> call) {
        // A one-slot array lets the anonymous listener store the answer, since it can only capture
        // effectively final locals.
        final Object[] result = new Object[1];
        call.accept(new OnResponseListener() {
            public void onSuccess(Object o) {
                // A null success is stored as "" so the wait below still ends.
                result[0] = o == null ? "" : o;
            }

            public void onError(String code, String message, String data) {
                // On error only the code and message are kept; data is dropped, and callers that
                // cast to a bean type fail with ClassCastException.
                result[0] = new String[] {code, message};
            }
        });
        // If the call answered at once, the condition is already true; otherwise the looper runs
        // until a listener method fires.
        idleUntil("answer", () -> result[0] != null);
        return result[0];
    }

    /** Signs in as the start does when no token is stored (HomeSplashCustomActivity). */
    static void signIn() {
        // If login answers an error, the cast fails and the test stops before any token is saved.
        AppPrefs.saveToken(MyApplication.getInstance(), ((LoginNewBean) answer(ServerApi::login)).getAuthorization());
    }

    /** Songs of the replacement's catalogue, as the ring tab loads them. */
    static List<MusicBean> catalogue() {
        return ((MusicListBean) answer(l -> ServerApi.getMusic(0, 1, l))).getList();
    }

    static MusicBean song(String id, String title) {
        MusicBean bean = new MusicBean();
        bean.setId(id);
        bean.setMuTitle(title);
        // Each song's audio url is built from its id, e.g. m01 gives .../media/m01.wav.
        bean.setAudioUrl("http://127.0.0.1:1/media/" + id + ".wav");
        return bean;
    }

    /** Stores a list as the create dialog stores it and returns it. */
    static RingListDetails storedList(String name, MusicBean... songs) {
        RingListDetails details = new RingListDetails();
        details.setRingtoneName(name);
        // Songs are appended in the order passed, so row positions in tests match the argument
        // order.
        details.getMusicBeanList().addAll(Arrays.asList(songs));
        // The object passed to createRingList is the one returned, so an id set during creation is
        // visible to callers, as aListMadeAfterADeletionGetsAFreeId uses for deletion.
        answer(l -> ServerApi.createRingList(details, l));
        return details;
    }

    /** The list's page as my ring lists open it. */
    static RingListDetailsActivity open(RingListDetails list) {
        // The list travels in the data extra; the activity is returned after create, start and
        // resume.
        return Robolectric.buildActivity(RingListDetailsActivity.class, new Intent().putExtra("data", list)).setup().get();
    }

    /** The player as a ring list's row opens it. */
    static PlayMusicActivity player(MusicBean song) {
        RingListDetails list = new RingListDetails();
        // This one-song list is never stored; it exists only in the intent that opens the page.
        list.setId("queue");
        list.getMusicBeanList().add(song);
        // Row 0 is the list's only song.
        return player(open(list), 0);
    }

    /** The player as this page's row opens it. */
    static PlayMusicActivity player(RingListDetailsActivity page, int position) {
        // The listener is called directly with a null view, as the row click is in the app.
        page.adapter.onItemClickListener.onItemClick(page.adapter, null, position);
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(PlayMusicActivity.class, intent).setup().get();
    }

    /** A row's child view, laid out as shown. */
    static View row(RingListDetailsActivity page, int position, int id) {
        // Exact 1080 by 1920 specs make the RecyclerView lay out its visible rows.
        page.rv_ring.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.rv_ring.layout(0, 0, 1080, 1920);
        // This throws NullPointerException if the position is not laid out within that area.
        return page.rv_ring.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The view with this id in the newest window that has one (popup windows included). */
    static View window(int id) {
        try {
            // WindowManagerGlobal is hidden API, so it is reached by reflection; getWindowViews
            // returns the root views of every attached window, popups and dialogs included.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            List<?> roots = (List<?>) global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null));
            // Searching from the end finds the most recently added window first.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = ((View) roots.get(i)).findViewById(id);
                if (found != null) return found;
            }
            // Returns null when no window holds the id.
            return null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure is turned into a test failure.
            throw new AssertionError(e);
        }
    }
}
