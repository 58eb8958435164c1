/*
 * Launches the custom home splash on a fresh install and checks that it logs in once, or keeps a
 * stored token, and opens the main screen exactly once. A login failure must leave it open with a
 * toast. After login, a server call that needs a user shows that the saved token is the one sent.
 * A separate test builds a BaseNet for a call declared with the Response wrapper type.
 */
package com.qg.music.wanneng.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.MyApplication;
import com.qg.music.wanneng.activity.HomeSplashCustomActivity;
import com.qg.music.wanneng.net.Net;
import com.qg.music.wanneng.net.Response;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.net.interceptors.OnResponseListener;
import com.qg.music.wanneng.net.utils.BaseNet;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.util.AppPrefs;

/** The launcher's consent/OAID step, device login and the one entry to the main screen. */
public class StartTest extends FreshInstallTestBase {

    /** The started activities of the splash, all of them. */
    static int mainStarts(Activity splash) {
        // Drains the recorded start queue, failing if any entry is not the main screen, and
        // returns how many there were. A second call returns 0 because the queue is emptied.
        int n = 0;
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
            n++;
        }
        return n;
    }

    @Test
    public void firstStartLogsInOnceThenOpensTheMainScreenOnce() {
        HomeSplashCustomActivity splash = Robolectric.buildActivity(HomeSplashCustomActivity.class).setup().get();
        // The wait needs both a stored token and a finishing splash, so neither is checked too
        // early.
        idleUntil("login", () -> !AppPrefs.getToken(splash).isEmpty() && splash.isFinishing());
        // the OAID retries run out too; the main screen still opens once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, mainStarts(splash));

        // the saved token is the one sent afterwards: a call that needs a user succeeds
        Object[] answer = new Object[1];
        // getCollectionList needs a signed-in user. The listener records "ok" or the error code
        // and message, so a failure shows its reason in the assertion message.
        ServerApi.getCollectionList(2, 0, new OnResponseListener() {
            @Override
            public void onError(String code, String msg, String reqInfo) {
                answer[0] = "error " + code + " " + msg;
            }

            @Override
            public void onSuccess(Object result) {
                answer[0] = "ok";
            }
        });
        idleUntil("collect list", () -> answer[0] != null);
        assertEquals("ok", answer[0]);
    }

    @Test
    public void storedTokenOpensTheMainScreenWithoutLogin() {
        // A token stored before launch means the splash skips login, and the token must come out
        // unchanged.
        AppPrefs.saveToken(MyApplication.getInstance(), "kept");
        HomeSplashCustomActivity splash = Robolectric.buildActivity(HomeSplashCustomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(1, mainStarts(splash));
        assertEquals("kept", AppPrefs.getToken(splash));
    }

    @Test
    public void loginErrorStaysOnTheSplashWithAToast() {
        // With the server down, login fails: the splash shows the network toast, stays open,
        // starts nothing and stores no token.
        withServerDown(() -> {
            HomeSplashCustomActivity splash = Robolectric.buildActivity(HomeSplashCustomActivity.class).setup().get();
            idleUntil("error toast", () -> "请先检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(AppPrefs.getToken(splash).isEmpty());
        });
    }

    /**
     * Retrofit interface whose return type is the Response wrapper itself rather than its payload.
     */
    interface WrappedApi {
        @POST("play/getHomeResources")
        Call<Response<JsonElement>> getResourceList(@Query("resourcesType") int type);
    }

    /** A call declared with the wrapper type gets the wrapper, read from the body. */
    @Test
    public void aCallDeclaredWithTheWrapperGetsTheWrapper() throws Exception {
        // Anonymous BaseNet whose base url is the one Net.get() uses, so the request goes to the
        // same server as the app's calls.
        BaseNet<WrappedApi> net = new BaseNet<WrappedApi>() {
            @Override
            public String getDefaultBaseUrl() {
                return Net.get().getDefaultBaseUrl();
            }
        };
        // execute runs the call synchronously on the test thread. body() is the parsed wrapper,
        // whose error code must equal the success code.
        Response<JsonElement> answer = net.getApi().getResourceList(1).execute().body();
        assertEquals(ServerApi.SUCCESS_CODE, answer.getErrorCode());
    }
}
