/*
 * Shows a full-screen vertical pager of videos. A RecyclerView with a vertical LinearLayoutManager
 * and a PagerSnapHelper shows one MediaDetailsInfo per page, and the list and starting index come
 * from the launching intent. The adapter starts playback only on the item whose index equals that
 * starting index. Back, purchase, item clicks and scrolling are handled by listener classes that
 * receive this activity or its adapter. checkPermissions creates a WallpaperAdController only
 * after storage access and, for some actions, overlay permission are present.
 */
package com.qg.music.wanneng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.video.BaseRecAdapter;
import com.qg.music.wanneng.adapter.video.BaseRecViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.widget.MyVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import app.ads.WallpaperAdController;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.VideoDetailsClickListener;
import app.ui.listeners.VideoDetailsClickListener2;
import app.ui.listeners.VideoDetailsClickListener3;
import app.ui.listeners.VideoDetailsScrollListener;
import app.util.AppUtils2;

public class VideoDetailsActivity extends AppCompatActivity {

    public PagerSnapHelper snapHelper;
    public List<MediaDetailsInfo> videoList;
    /**
     * Starting index taken from the intent; bindItem compares each bound position against it to
     * decide which item autoplays.
     */
    public int position;
    @BindView(R.id.rvPage2)
    public RecyclerView rvPage2;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd pauses the current player when the screen leaves the foreground, and the analytics
        // session is paused alongside.
        Jzvd.goOnPlayOnPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Request code shared by requestPermissions and the switch in onRequestPermissionsResult.
     */
    public final static int PERMISSION_REQUEST_CODE = 0;
    /**
     * 请求权限
     */
    public final void checkPermissions(int action) {
        // The checks run in a fixed order, and the first one that is missing opens its request and
        // ends the call. On API 30 and above without all-files access, the system settings page
        // opens. Next, missing read or write storage permission triggers a runtime request. Then,
        // if overlay permission is missing and action is 0 or 2, a toast and an overlay request
        // follow. For example, action 1 skips the overlay check entirely.
        boolean canDrawOverlays = AppUtils2.canDrawOverlays(getApplicationContext());
        System.out.println("SDK==========:"+Build.VERSION.SDK_INT);
        //文件读写权限
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()){
            System.out.println("SDK==========:!Environment.isExternalStorageManager()"+(!Environment.isExternalStorageManager()));
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
            return;
        }
        int check = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (check != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限，则请求权限
            ActivityCompat.requestPermissions(VideoDetailsActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},PERMISSION_REQUEST_CODE);
            return;
        }

        //悬浮窗权限
        if (!canDrawOverlays && (action == 0||action == 2)){
            Toast.makeText(VideoDetailsActivity.this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
            AppUtils2.requestOverlayPermission(VideoDetailsActivity.this,1001);
            return;
        }
        // Only reached when every applicable check passed; the instance is created for its
        // constructor's effect, and no reference is kept.
        new WallpaperAdController(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case PERMISSION_REQUEST_CODE:
                // Only the first result is examined, which corresponds to WRITE_EXTERNAL_STORAGE
                // given the request order. An empty array, as with an interrupted request, falls
                // through to the overlay check.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(VideoDetailsActivity.this,
                            "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                    // Opens this app's details page in system settings so storage access can be
                    // granted by hand.
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                    return;
                }

                // After storage is granted, overlay permission is checked whatever the original
                // action was. No WallpaperAdController is created here; that happens only inside
                // checkPermissions.
                boolean canDrawOverlays = AppUtils2.canDrawOverlays(getApplicationContext());
                if (!canDrawOverlays ){
                    Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
                    //打开设置界面
                    AppUtils2.requestOverlayPermission(this,0);
                }
                break;
            default:
                break;
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout extends under a transparent status bar, and the action bar is hidden so each
        // video fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(R.layout.activity_video_details);
        // Must follow setContentView so the binding can find rvPage2 in the inflated layout.
        ButterKnife.bind(this);

        // Empty default used when the intent carries no extras.
        videoList = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            // When extras exist, "videos" must hold a List of MediaDetailsInfo and "position" an
            // Integer, since the int cast unboxes it and a missing value throws.
            videoList = (List<MediaDetailsInfo>) getIntent().getExtras().get("videos");
            position = (int) getIntent().getExtras().get("position");
        }

        snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle on exactly one page.
        snapHelper.attachToRecyclerView(rvPage2);
        adapter = new VideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(adapter);

        findViewById(R.id.vBack).setOnClickListener(new VideoDetailsClickListener(this));
        findViewById(R.id.tvBy).setOnClickListener(new VideoDetailsClickListener2(this));
        rvPage2.addOnScrollListener(new VideoDetailsScrollListener(this));
        // Jumps to the requested item only after the adapter and listeners are in place.
        rvPage2.scrollToPosition(position);
    }

    public class VideoAdapter extends BaseRecAdapter {
        /**
         * Explicit handle on the enclosing activity, reachable by listeners that are given the
         * adapter.
         */
        public final VideoDetailsActivity activity = VideoDetailsActivity.this;
        public VideoAdapter(List<MediaDetailsInfo> list) {
            super(list);
        }

        @Override
        public BaseRecViewHolder newHolder() {
            // The item is inflated without a parent; its height is forced in bindItem.
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, null));
        }

        @Override
        public void bindItem(BaseRecViewHolder holder, Object data, final int position) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final MediaDetailsInfo videoInfo = (MediaDetailsInfo) data;
            // -1 is MATCH_PARENT, so each item fills the RecyclerView's height and the snap helper
            // pages one video at a time.
            videoViewHolder.itemView.getLayoutParams().height = -1;
            // The item's getImgUrl value is the player source and getTitle its caption.
            videoViewHolder.player.setUpVideo(videoInfo.getImgUrl(), videoInfo.getTitle(), 0);
            // For example, when opened with position 3, binding items 2 or 4 only prepares them,
            // and only item 3 starts playing.
            if (position == VideoDetailsActivity.this.position) {
                videoViewHolder.player.startVideo();
            }
            // Glide receives the whole MediaDetailsInfo object as the model for the thumbnail.
            Glide.with(context).asDrawable().load(videoInfo).into(videoViewHolder.player.thumbImageView);
            videoViewHolder.container.setOnClickListener(new BackClickListener(this));
            // The listener receives the adapter and this item's data, so the click acts on the
            // bound video.
            videoViewHolder.infoLayout.setOnClickListener(new VideoDetailsClickListener3(this,videoInfo));
        }
    }

    public class VideoViewHolder extends BaseRecViewHolder {
        public RelativeLayout container;
        public LinearLayout infoLayout;
        public MyVideoPlayer player;

        public VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.player);
            TextView tvTitle = itemView.findViewById(R.id.tvTitle);
            container = itemView.findViewById(R.id.container);
            infoLayout = itemView.findViewById(R.id.info_layout);
            LinearLayout llROLayout = itemView.findViewById(R.id.ll_round_layout);
            LinearLayout llShare = itemView.findViewById(R.id.ll_share);

        }
    }
}
