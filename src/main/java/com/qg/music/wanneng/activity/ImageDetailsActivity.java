package com.qg.music.wanneng.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.bumptech.glide.Glide;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.video.BaseRecAdapter;
import com.qg.music.wanneng.adapter.video.BaseRecViewHolder;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ads.WallpaperAdController;
import app.ui.listeners.ImageDetailsBackClickListener;
import app.ui.listeners.ImageDetailsScrollListener;
import app.ui.listeners.ImageDetailsTabOneClickListener;
import app.ui.listeners.ImageDetailsTabTwoClickListener;
import app.ui.listeners.ImageDetailsTabZeroClickListener;
import app.common.UriUtils;
import app.util.AppUtils2;

/**
 * Full-screen vertical pager over the MediaDetailsInfo list passed in the intent. It opens at the
 * index given in "position".
 */
public class ImageDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public int position;
    public List<MediaDetailsInfo> videos;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public VideoAdapter adapter;
    @BindView(R.id.rv_page2)
    public RecyclerView rvPage2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out behind the status bar. Together with the transparent colour below,
        // each image can fill the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);//沉浸式状态栏
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();//隐藏标题栏
        setContentView(R.layout.activity_viewpager2);
        ButterKnife.bind(this);

        // Starts with an empty list so the adapter is never given null when the intent has no
        // extras. Position then stays 0.
        videos = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            videos = (List<MediaDetailsInfo>) getIntent().getExtras().get("videos");
            // When extras exist, "position" must be among them: a missing value unboxes null and
            // throws.
            position = (int) getIntent().getExtras().get("position");
        }
        // Snaps every fling to exactly one item. With the full-height items set in the adapter,
        // one scroll moves one page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);
        adapter = new VideoAdapter(videos);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(adapter);
        rvPage2.addOnScrollListener(new ImageDetailsScrollListener(this));//设置滚动监听器
        // Runs after the adapter and layout manager are set, so the target item exists to scroll
        // to.
        rvPage2.scrollToPosition(position);
    }

    /**
     * Storage permission comes first. If it is missing, the request is made and nothing else
     * happens here; the result arrives in onRequestPermissionsResult. Overlay permission is needed
     * only for tabs 0 and 2. Only when both checks pass is WallpaperAdController created.
     */
    public final void checkPermissionsAndOverlay(int tabNum) {
        boolean overlayGranted = AppUtils2.canDrawOverlays(getApplicationContext());
        if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED || checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {//存储权限
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, DEFAULT_REQUEST_CODE);
        } else if (!overlayGranted && (tabNum == 0 || tabNum == 2)) {//悬浮窗权限没打开
            Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();
            AppUtils2.requestOverlayPermission(this, 1001);
        } else {
            new WallpaperAdController(this);
        }
    }

    /**
     * Binds each MediaDetailsInfo as one full-screen page.
     */
    public class VideoAdapter extends BaseRecAdapter<MediaDetailsInfo> {
        public final ImageDetailsActivity activity = ImageDetailsActivity.this;

        public VideoAdapter(List<MediaDetailsInfo> list) {
            super(list);
        }

        @Override
        public BaseRecViewHolder<MediaDetailsInfo> newHolder() {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.image_detail_item, null));
        }

        @Override
        public void viewBindViewHolder(BaseRecViewHolder<MediaDetailsInfo> holder, final MediaDetailsInfo bean, int position) {
            final VideoViewHolder viewHolder = (VideoViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // The item is inflated without a parent, so its XML height is lost. Height is reset on
            // every bind so each page fills the list.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            Glide.with(context).load(bean.getImgUrl()).into(viewHolder.thumbnail);

            // Listeners are rebuilt on each bind because holders are recycled. They must carry the
            // bean now shown, not the one from an earlier position.
            viewHolder.contentLayout.setOnClickListener(new ImageDetailsBackClickListener(this));
            viewHolder.playLayout.setOnClickListener(new ImageDetailsTabZeroClickListener(this, bean));
            viewHolder.collectLayout.setOnClickListener(new ImageDetailsTabOneClickListener(this, bean));
            viewHolder.moreLayout.setOnClickListener(new ImageDetailsTabTwoClickListener(this, bean));
        }
    }

    public class VideoViewHolder extends BaseRecViewHolder<MediaDetailsInfo> {
        public ImageView thumbnail;
        public RelativeLayout contentLayout;
        public LinearLayout playLayout, collectLayout, moreLayout;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            TextView title = itemView.findViewById(R.id.title);
            contentLayout = itemView.findViewById(R.id.content_layout);
            playLayout = itemView.findViewById(R.id.play_layout);
            collectLayout = itemView.findViewById(R.id.collect_layout);
            moreLayout = itemView.findViewById(R.id.more_layout);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == DEFAULT_REQUEST_CODE) {
            // Only the first result is checked; WRITE_EXTERNAL_STORAGE is requested first. A
            // cancelled request leaves permissions empty and falls through to the overlay step.
            if (permissions.length != 0 && grantResults[0] != PERMISSION_GRANTED) {//读写存储权限未允许
                Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                // The settings page is also opened when the overlay check counts as unreliable,
                // even if the permission reads as granted.
                if (!Settings.canDrawOverlays(getApplicationContext()) || UriUtils.isOverlayCheckUnreliable()) {
                    Toast.makeText(this, "请打开悬浮窗权限", Toast.LENGTH_LONG).show();

                    Context application = getApplicationContext();
                    // Fallback order: app permission page, vendor overlay page, then the overlay
                    // page (falling back to the app page if it fails to open), and last the
                    // platform overlay action.
                    if (UriUtils.usesAppPermissionPage()) {
                        UriUtils.openAppPermissionPage(application);
                    } else if (UriUtils.isOverlayCheckUnreliable()) {
                        UriUtils.openVendorOverlayPage(application);
                    } else if (UriUtils.hasOverlayPermissionPage()) {
                        if (!UriUtils.openOverlayPermissionPage(application)) {
                            UriUtils.openAppPermissionPage(application);
                        }
                    } else {
                        try {
                            Intent intent;
                            Class clazz = Settings.class;
                            // The action name is read by reflection. Any failure is swallowed, so
                            // the user sees only the toast.
                            Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

                            intent = new Intent(field.get(null).toString());
                            // The "package:" URI points the settings screen at this app.
                            intent.setData(Uri.parse("package:" + application.getPackageName()));
                            UriUtils.startOverlayIntent(intent, application);
                        } catch (Exception e) {
                            // 无法打开悬浮窗设置时忽略
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the analytics session matches the time on screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
