/*
 * Shows a vertical, full-screen pager of videos and wallpapers whose starting list, media type,
 * index, page and category arrive as intent extras. The current index lives in the shared position
 * field. onPageSelected keeps it up to date, and the set-desktop and set-lock clicks and onResume
 * read it. When page is not -1, pull-to-refresh reloads from page 1 and reaching the last item
 * asks ServerApi for the next page, with the activity handed to WallpaperListResponseListener.
 * Setting an item first needs storage permissions and then overlay permission; only after both
 * does WallpaperAdController show its reward video.
 */
package com.qg.music.wanneng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.HomeViewPager2Adapter;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;

import app.ads.WallpaperAdController;
import app.callbacks.SetOperationListener;
import app.ui.listeners.WallpaperListResponseListener;
import app.util.AppUtils2;

public class WallpaperDetailsActivity extends BaseActivity implements SetOperationListener {

    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_setDesktop)
    public RelativeLayout rl_setDesktop;
    @BindView(R.id.rl_setLock)
    public RelativeLayout rl_setLock;
    /**
     * This list instance, taken from the extras, is what the adapter is built with, and onRefresh
     * clears the same instance before it requests page 1.
     */
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();  // 所有的视频和壁纸

    public int mediaType;    //媒体类型
    /**
     * Kept equal to the selected page by onPageSelected so that clickView and onResume act on the
     * item on screen.
     */
    public int position = 0; //初始中间具体展示的视频或者壁纸索引
    /**
     * -1 turns paging off: refresh stops at once and load-more is never requested. The extras
     * default to -1 when no page is given.
     */
    public int page = -1;
    public int categoryId;   //分类id
    /**
     * Checked before a next page is requested so a second request is not fired; onRefresh resets
     * it to false.
     */
    public boolean loading = false;

    public HomeViewPager2Adapter pagerAdapter;
    /**
     * Created lazily by onOperation and reused, so onActivityResult can retry on the same
     * instance; it stays null until an operation arrives.
     */
    public WallpaperAdController operationHelper = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wallpaper_details;
    }

    @OnClick({R.id.tv_setDesktop, R.id.tv_setLock})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_setDesktop:
                // The desktop button passes operation 2 and the lock button passes 3, each for the
                // item at the current position.
                saveMedia(pagerAdapter.items.get(position), 2, mediaType);
                break;
            case R.id.tv_setLock:
                saveMedia(pagerAdapter.items.get(position), 3, mediaType);
                break;
        }
    }

    @Override
    public void onOperation(SetOperationBean setOperationBean) {
        // One controller is kept across operations instead of a new one per call, so a later retry
        // reaches the controller that started the video.
        if (operationHelper == null) {
            operationHelper = new WallpaperAdController(this);
        }
        operationHelper.showRewardVideo(setOperationBean.resourceId, setOperationBean.path, setOperationBean.operationType, setOperationBean.mediaType);
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            // The casts unbox directly, so the extras must contain type and position; a missing
            // one throws NullPointerException.
            mediaType = (int) getIntent().getExtras().get("type");
            mediaList = (ArrayList<MediaDetailsInfo>) getIntent().getExtras().get("list");
            position = (int) getIntent().getExtras().get("position");
            page = getIntent().getExtras().getInt("page", -1);
            categoryId = getIntent().getExtras().getInt("categoryId");
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without paging there is nothing to reload, so the spinner is stopped right away.
                if (page == -1) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                loading = false;
                // Paging restarts at 1 and the list is emptied before the request, so the response
                // replaces the items instead of adding to them.
                page = 1;

                mediaList.clear();
                ServerApi.getResourceListByCategoryId(mediaType, page, categoryId, new WallpaperListResponseListener(WallpaperDetailsActivity.this));
            }
        });

        pagerAdapter = new HomeViewPager2Adapter(this, mediaList, mediaType);
        viewPager2.setAdapter(pagerAdapter);
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The callback parameter shadows the field, so the field is written through the
                // outer-class reference.
                WallpaperDetailsActivity.this.position = position;
                pagerAdapter.playingPosition = position;
                // The item is rebound only when the adapter has no ad view cached for this index.
                if (pagerAdapter.adViews.get(position) == null) {
                    pagerAdapter.notifyItemChanged(position);
                }

                /**
                 * 滑到最后一项时加载下一页
                 */
                System.out.println("onPageSelected===" + position);
                // Example: with 10 items and page 2, selecting index 9 increments page to 3 and
                // requests it. Selecting any earlier index requests nothing.
                if (!loading && page != -1 && WallpaperDetailsActivity.this.position == pagerAdapter.items.size() - 1) {
                    ++page;
                    ServerApi.getResourceListByCategoryId(mediaType, page, categoryId, new WallpaperListResponseListener(WallpaperDetailsActivity.this));
                }

                // The bounds check keeps the look-ahead from reading past the last item.
                if((position + 1 < pagerAdapter.items.size())) {
                    if(pagerAdapter.items.get(position + 1).getLayoutType() == 0) {
                        String url = pagerAdapter.items.get(position + 1).getMovUrl();
                        if (!TextUtils.isEmpty(url)) {
                            url.startsWith("http");
                        }
                    }
                }

                //上报服务器观看次数
                if (pagerAdapter.items.get(position).getLayoutType() == 0) {
                    ServerApi.postServerWatch(mediaType + "", pagerAdapter.items.get(position).getId());
                }

                // 更新下方按钮
                rl_setLock.setVisibility(pagerAdapter.items.get(position).getLayoutType() == 0 ? View.VISIBLE : View.GONE);
                rl_setDesktop.setVisibility(pagerAdapter.items.get(position).getLayoutType() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The adapter's item callbacks are routed to a handler that holds this activity.
        pagerAdapter.listener = new ItemActionHandler(this);

        // Jumps to the index given in the extras once the adapter and callbacks are in place.
        viewPager2.setCurrentItem(position);

    }


    /**
     * 保存图片/视频 并 对媒体文件操作（设置壁纸/设置锁屏）
     *  @param item
     * @param mediaType
     */
    public final void saveMedia(MediaDetailsInfo item, int operation, int mediaType) {

        // Storage permissions are checked first. Without them, the request uses code 0 and nothing
        // else happens, so the user has to tap again. With storage granted but no overlay
        // permission, a toast appears and the overlay request goes out with code 1001.
        boolean granted = AppUtils2.canDrawOverlays(this);
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            if (!granted) {
                Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
                AppUtils2.requestOverlayPermission(this, 1001);
            } else {
                // A separate controller is built here; operationHelper is set only by onOperation.
                WallpaperAdController wallpaperAdController = new WallpaperAdController(this);
                wallpaperAdController.showRewardVideo(item.getId(), item.getImgUrl(), operation, mediaType);
            }
        } else { //请求权限
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2002 triggers a retry on operationHelper whatever resultCode is. Nothing
        // happens if onOperation never created the helper.
        if (requestCode == 2002) {
            if (operationHelper != null)
                operationHelper.retryRewardVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the storage request from saveMedia, and only grantResults[0] is inspected. A
        // denial opens this app's system settings page in a new task. If it was granted but
        // overlay permission is still missing, overlay permission is requested.
        if (requestCode == 0) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (!AppUtils2.canDrawOverlays(this)) {
                Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
                AppUtils2.requestOverlayPermission(this, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After returning, the adapter is told again which index is playing, and the item is
        // rebound if it has no cached ad view.
        pagerAdapter.playingPosition = position;
        if (pagerAdapter.adViews.get(position) == null) {
            pagerAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the Jzvd player's current video while the activity is not in the foreground.
        Jzvd.goOnPlayOnPause();
    }

    /** The pager's item actions act on this screen. */
    public static class ItemActionHandler implements HomeViewPager2Adapter.OnItemActionListener {
        /**
         * The activity the adapter's item actions act on, fixed at construction.
         */
        public final WallpaperDetailsActivity activity;

        public ItemActionHandler(WallpaperDetailsActivity activity) {
            this.activity = activity;
        }
    }
}
