/*
 * Static helpers shared by the wallpaper tests; they wait through idleUntil, inherited from
 * AppTest. signIn and catalogue call ServerApi with listeners that store the answer in an
 * AtomicReference, then poll until it is set. pager builds MediaDetailsActivity from a catalogue
 * list and returns once the requested page's fragment has a root view.
 */
package com.qg.music.wanneng.jobs.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.qg.music.wanneng.AppTest;
import com.qg.music.wanneng.activity.MediaDetailsActivity;
import com.qg.music.wanneng.bean.ImageListBean;
import com.qg.music.wanneng.bean.LoginNewBean;
import com.qg.music.wanneng.net.LoginNet;
import com.qg.music.wanneng.net.Net;
import app.util.AppPrefs;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.VideoListBean;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

import com.qg.music.wanneng.net.interceptors.OnResponseListener;

/** What the wallpaper tests share: a catalogue list from the replacement server and the pager screen. */
abstract class WallpaperTestBase extends AppTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void grantStorage() {
        // Grants read and write external storage through the application shadow, so permission
        // checks pass for the rest of the test.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The device sign-in that the start screen makes when no token is stored. */
    static void signIn() {
        // onError is empty, so a failed sign-in leaves the reference null and the wait runs until
        // idleUntil gives up.
        AtomicReference<LoginNewBean> user = new AtomicReference<>();
        ServerApi.login(new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                user.set((LoginNewBean) response);
            }

            @Override
            public void onError(String code, String message, String id) {
            }
        });
        idleUntil("the sign-in", () -> user.get() != null);
        Net.get().clear();
        LoginNet.get().clear();
        AppPrefs.saveToken(app(), user.get().getAuthorization());
    }

    /** The first home-feed batch of videos (0) or images (1), as the app asks for it. */
    static ArrayList<MediaDetailsInfo> catalogue(int type) {
        AtomicReference<ArrayList<MediaDetailsInfo>> list = new AtomicReference<>();
        ServerApi.getResourceListByType(type, new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // Type 0 reads the video list from VideoListBean; any other type reads the photo
                // list from ImageListBean.
                list.set(type == 0 ? ((VideoListBean) response).getList() : ((ImageListBean) response).getPhotoList());
            }

            @Override
            public void onError(String code, String message, String id) {
            }
        });
        // As in signIn, an error leaves the reference null, so the wait cannot succeed.
        idleUntil("the catalogue", () -> list.get() != null);
        return list.get();
    }

    /** MediaDetailsActivity as MediaDetailsActivity.launch starts it (no paging). */
    static MediaDetailsActivity pager(int type, ArrayList<MediaDetailsInfo> list, int position) {
        // position selects the first page shown and must be a valid index into list.
        Intent intent = new Intent(app(), MediaDetailsActivity.class).putExtra("type", type).putExtra("list", list)
                .putExtra("position", position).putExtra("page", -1).putExtra("categoryId", 0);
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, intent).setup().get();
        // The adapter creates page fragments after setup returns, so the wait covers both the
        // fragment at position and its rootView. Callers can then call findView on it directly.
        idleUntil("the pager", () -> activity.mediaFragment.pagerAdapter.fragments.get(position) != null
                && activity.mediaFragment.pagerAdapter.fragments.get(position).rootView != null);
        return activity;
    }
}
