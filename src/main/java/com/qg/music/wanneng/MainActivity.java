/*
 * Runs the app's main screen: four bottom tabs that swap fragments inside one container, a mini
 * player bar kept in step with PlayerService through broadcasts, and the permission and
 * reward-video flow for ring and wallpaper operations. Playback state lives in currentMusic and
 * isPlaying. Player broadcasts and the play button both go through startPlayback, pausePlayback
 * and updateNowPlaying, which call syncPlayingState to mark the playing item in the ring, rank and
 * local lists. Ring requests arrive as EventBus events or onOperation calls, are checked against
 * storage, all-files and system-settings access, and are then handed to a fresh
 * WallpaperAdController. Permission results return through onRequestPermissionsResult, where
 * request code 200 walks the pendingPermissions stack one entry per grant.
 */
package com.qg.music.wanneng;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qg.music.wanneng.adapter.MusicCategoryAdapterK;
import com.qg.music.wanneng.adapter.MusicListAdapterK;
import com.qg.music.wanneng.adapter.RingVpAdapterK;
import com.qg.music.wanneng.bean.EB_BackToFront;
import com.qg.music.wanneng.bean.EB_Download;
import com.qg.music.wanneng.bean.EB_FunFromVip;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.EB_UpdateCollectStatus;
import com.qg.music.wanneng.bean.EB_UpdateRingListDetails;
import com.qg.music.wanneng.bean.EB_WallpaperStatus;
import com.qg.music.wanneng.bean.MusicBean;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.dialog.PermissionCheckDialog;
import com.qg.music.wanneng.dialog.PermissionRequestDialog;
import com.qg.music.wanneng.fragment.LocalMusicFragment;
import com.qg.music.wanneng.fragment.MineFragment;
import com.qg.music.wanneng.fragment.RankMusicFragment;
import com.qg.music.wanneng.fragment.RingFragmentK;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.service.PlayerService;

import ad.sdk.AdSdk;
import ad.callback.AdListener;
import app.main.listeners.AllFilesAccessListener;
import app.main.listeners.CollectStatusListener;
import app.main.listeners.LocalFreeGainAdListener;
import app.main.listeners.MusicControlDragSetup;
import app.main.listeners.QueuePushListener;
import app.main.listeners.StoragePermissionListener;
import app.main.listeners.UploadResultListener;
import app.main.listeners.WriteSettingsDialogListener;
import app.main.listeners.WriteSettingsRetryListener;
import app.ads.WallpaperAdController;
import app.callbacks.ResultCallback;
import app.callbacks.SetOperationListener;
import app.util.AppPrefs;
import app.util.AppUtils2;
import app.util.CircleCropTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements SetOperationListener {
    public static final int defaultIndex = 0;
    /**
     * Set to true in onCreate after the content view is bound, and never reset in this class.
     */
    public boolean created = false;
    /**
     * Captured in onCreate; switchFragment begins every tab transaction on it, so it must be set
     * before any tab click is handled.
     */
    public FragmentManager fragmentManager;
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;
    /**
     * Created eagerly in onCreate as the default tab, unlike the rank, ring and mine fragments,
     * which are built on their first tab click and then reused.
     */
    public LocalMusicFragment localMusicFragment;
    @BindViews({R.id.img_gradientHome, R.id.img_gradientRank, R.id.img_gradientRing, R.id.img_gradientMine})
    public List<ImageView> imageViews;
    /**
     * The fragment now visible: switchFragment compares against it to ignore a repeat click on the
     * same tab, and onKeyDown checks its type to decide how the back key behaves.
     */
    public Fragment currentFragment;
    @BindViews({R.id.tv_home, R.id.tv_rank, R.id.tv_ring, R.id.tv_mine})
    public List<TextView> textViews;
    @BindView(R.id.img_play)
    public ImageView img_play;
    @BindView(R.id.img_cover)
    public ImageView img_cover;
    @BindView(R.id.tv_musicName)
    public TextView tv_musicName;
    @BindView(R.id.rl_musicControl)
    public RelativeLayout rl_musicControl;
    @BindView(R.id.rl_controlContent)
    public RelativeLayout rl_controlContent;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers a destroy
     * that happens before registration.
     */
    public PlayerReceiver playerReceiver;
    /**
     * Replaced with a new controller before each reward-video request, so onActivityResult's retry
     * for request 2002 always targets the most recent one.
     */
    public WallpaperAdController mediaHelper = null;
    /**
     * Null until the first MUSIC_AUTO_PLAY_NEW or MUSIC_CONTROL_PLAY_NEW broadcast supplies it;
     * the collect button and syncPlayingState read its id and like flag.
     */
    public MusicBean currentMusic;
    
    // 权限检测对话框
    public PermissionCheckDialog permissionDialog;
    /**
     * Permissions or settings actions still to request, consumed last-in first-out by
     * handlePendingPermissions, one entry per call.
     */
    public Stack<String> pendingPermissions = new Stack<>();
    public long lastBackPressTime = 0; // 记录上次返回键按下时间
    
    /** The main screen's registration in AppPrefs. */
    public static class MainActivityStateListener implements AppPrefs.PrefsListener {
    }

    /**
     * Maps each action registered in onCreate to a UI update; every extra is read from the
     * intent's Bundle.
     */
    public class PlayerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("zyz", "onReceive: " + action);
            if ("MUSIC_AUTO_PLAYING".equals(action)) {
                //播放时接收广播

                int currentProgress = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_PROGRESS");
                int currentDuration = intent.getExtras().getInt("MUSIC_PARAMS_CURRENT_DURATION");
                // A playing broadcast only restarts the cover spin and play-button state; the mini
                // bar's title and cover are refreshed separately by the play-new actions.
                startPlayback();
            } else if ("MUSIC_AUTO_PAUSE".equals(action)) {
                pausePlayback();
            } else if ("MUSIC_AUTO_PLAY_ERROR".equals(action)) {
                String errorMessage = (String) intent.getExtras().get("MUSIC_PARAMS_ERROR_MESSAGE");
                if (!TextUtils.isEmpty(errorMessage)) {
                    AppUtils2.showToast(context, errorMessage);
                }
            } else if ("MUSIC_AUTO_PLAY_NEW".equals(action)) {
                currentMusic = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                updateNowPlaying();

            } else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                //控制栏切歌

                currentMusic = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                updateNowPlaying();
            } else if ("MUSIC_AUTO_MUSIC_COLLECT".equals(action)) {
                // The like flag is copied only onto an existing currentMusic, so a collect
                // broadcast before any track is known changes nothing.
                if (currentMusic != null) {
                    MusicBean musicBean = (MusicBean) intent.getExtras().get("MUSIC_PARAMS_CURRENT_DATA");
                    currentMusic.setLike(musicBean.isLike());
                }
            } else if ("MUSIC_CONTROL_ABOUT".equals(action)) {
                //控制栏相关 统一处理
                boolean isPlay = intent.getExtras().getBoolean("isPlay", false);
                // Lets the service dictate the play button's selected state directly, without
                // touching isPlaying or the cover animation.
                img_play.setSelected(isPlay);
            }
        }
    }

    /**
     * Clears isPlaying first, so the next startPlayback treats the track as newly started and
     * rebuilds the cover rotation.
     */
    public void updateNowPlaying() {
        isPlaying = false;
        if (currentMusic != null) {
            if (!TextUtils.isEmpty(currentMusic.getMuTitle())) {
                tv_musicName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_musicName.requestFocus();
                String name = currentMusic.getMuTitle() + "-" + currentMusic.getSigner();
                // Caps the view's width at the pixel width of the first seven characters so longer
                // text has to scroll; for "Song-Artist" (11 characters) the width is that of
                // "Song-Ar" and the marquee, focused above, scrolls the remaining four.
                if (name.length() > 7) {
                    String s = name.substring(0, 7);
                    float textWidth = tv_musicName.getPaint().measureText(s);
                    tv_musicName.setMaxWidth((int) textWidth);
                    tv_musicName.setText(name);
                } else {
                    tv_musicName.setText(name);
                }
            }
            if (!TextUtils.isEmpty(currentMusic.getMuImg())) {
                String imageUrl = currentMusic.getMuImg();
                // Loads the cover as a circle with no disk cache; the default cover is shown while
                // it loads and if the load fails.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.music_cover_default).error(R.drawable.music_cover_default).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new CircleCropTransformation());
                Glide.with(MainActivity.this).asDrawable().load(imageUrl).apply(options).into(img_cover);
            } else {
                img_cover.setImageResource(R.drawable.music_cover_default);
            }
            //刷新正在播放
            syncPlayingState(true);
        }
        // Shown even when currentMusic is null, since onCreate starts the bar hidden and any
        // play-new broadcast should reveal it.
        rl_musicControl.setVisibility(View.VISIBLE);
    }

    /**
     * Handles one pending entry and returns; requests that use code 200 bring control back here
     * through onRequestPermissionsResult, which pops the next entry only after a grant.
     */
    public final void handlePendingPermissions() {
        if (pendingPermissions.size() == 0) {
            return;
        }
        String s = pendingPermissions.pop();
        if (s.equals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)) {
            // If all-files access is already granted, none of the later checks match this entry
            // and the method ends without moving to the next one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {// 先判断有没有权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                // Opens the system settings screen, where the user grants all-files access by
                // hand.
                startActivityForResult(intent, 200);
                return;
            }
        }
        if (s.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            pendingPermissions.pop();
            // Storage read and write are asked together with code 200, so a single grant continues
            // the chain.
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
            return;//存储
        }
        if (s.equals(Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 200);
            return;//电话
        }
        // Write-settings access cannot be requested at runtime, so it is explained in a dialog
        // whose WriteSettingsDialogListener carries on from there.
        if (s.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            PermissionCheckDialog dialog = new PermissionCheckDialog();
            dialog.setMessage("设置铃声需要允许修改系统配置");
            dialog.callback = new WriteSettingsDialogListener(MainActivity.this);
            dialog.show(MainActivity.this.getSupportFragmentManager().beginTransaction(), "dialog");
        }
    }

    /**
     * Reuses the local-music fragment built in onCreate, creating one only if it is missing.
     */
    @OnClick({R.id.ll_home})
    public void clickHome(View view) {
        if (localMusicFragment == null) {
            localMusicFragment = new LocalMusicFragment();
        }
        switchFragment(currentFragment, localMusicFragment);
        // Tab indexes follow the imageViews/textViews order: 0 local, 1 rank, 2 ring, 3 mine.
        selectTab(0);
    }

    public void clickLocal(View view) {
        if (localMusicFragment == null) {
            localMusicFragment = new LocalMusicFragment();
        }
        switchFragment(currentFragment, localMusicFragment);
        selectTab(0);
    }


    public RankMusicFragment rankMusicFragment;

    /**
     * Builds the rank fragment on first use and keeps it, so its lists survive tab changes through
     * hide and show.
     */
    @OnClick({R.id.ll_rank})
    public void clickRank(View view) {
        if (rankMusicFragment == null) {
            rankMusicFragment = new RankMusicFragment();
        }
        switchFragment(currentFragment, rankMusicFragment);
        selectTab(1);
    }

    public RingFragmentK ringFragment;

    /**
     * Builds the ring fragment on first use; syncPlayingState skips it until then.
     */
    @OnClick({R.id.ll_ring})
    public void clickRing(View view) {
        if (ringFragment == null) {
            ringFragment = new RingFragmentK();
        }
        switchFragment(currentFragment, ringFragment);
        selectTab(2);
    }

    /**
     * The game report is sent only when storage access is already in place at click time; granting
     * it from the dialog opened here does not send the report, since request code 100 only shows a
     * toast on denial.
     */
    @OnClick({R.id.ll_game})
    public void clickGame(View view) {
        boolean isPermision = false;
        // On Android 11 and later without all-files access, the settings screen is opened with
        // startActivity, so no result comes back to this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // 没有权限，申请权限
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
        } else {
            if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                isPermision = true;
            }
        }

        if (isPermision) {
            //上报游戏
            ServerApi.postGame();
        }
    }

    public MineFragment mineFragment;

    @OnClick({R.id.ll_mine})
    public void clickMine(View view) {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        switchFragment(currentFragment, mineFragment);
        selectTab(3);
    }

    //统一的事件回调
    @Override
    public void onOperation(SetOperationBean bean) {
        // Checks run in order: all-files access on Android 11 and later, then runtime storage
        // permissions, then system-settings write access; each of the first two shows
        // permissionDialog and stops there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            permissionDialog.setMessage("设置铃声需要允许写入，修改所有文件，才可继续使用");
            permissionDialog.callback = new AllFilesAccessListener(MainActivity.this);
            permissionDialog.show(MainActivity.this.getSupportFragmentManager().beginTransaction(), "dialog");
        } else if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            permissionDialog.setMessage("设置铃声需要访问媒体库权限，才可继续使用");
            permissionDialog.callback = new StoragePermissionListener(MainActivity.this);
            permissionDialog.show(MainActivity.this.getSupportFragmentManager().beginTransaction(), "dialog");
        } else {
            // checkWriteSettings shows its own dialog when access is missing; only operationType 7
            // is stopped by that, and other types still continue to the reward video.
            if (!checkWriteSettings()) {
                if (bean.operationType == 7) {
                    return;
                }
            }
            // A fresh controller is built for each operation either way, so state from an earlier
            // request is not carried over.
            if (mediaHelper == null) {
                mediaHelper = new WallpaperAdController(MainActivity.this);
            } else {
                mediaHelper = new WallpaperAdController(MainActivity.this);
            }
            mediaHelper.showRewardVideo(
                    bean.resourceId, bean.path,
                    bean.operationType,
                    bean.mediaType);
        }
    }

    /**
     * Every tab switch, including the initial one from onCreate, asks AdSdk for a splash with
     * placement "cp" plus index + 3, so tab 0 uses "cp3" and tab 3 uses "cp6".
     */
    public final void selectTab(int index) {


        AdSdk.showSplash(MainActivity.this, "cp" + (index + 3), "切换TAB插屏",
        new LocalFreeGainAdListener(this));

        // Walks imageViews and indexes textViews with the same counter, so both bound lists must
        // keep the same four-entry order; only the chosen tab is selected and shown in bold.
        for (int i = 0; i < imageViews.size(); i++) {
            textViews.get(i).setSelected(i == index);
            imageViews.get(i).setSelected(i == index);
            if (textViews.get(i).isSelected()) {
                textViews.get(i).setTypeface(null, Typeface.BOLD);
            } else {
                textViews.get(i).setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    public int lastTouchX = 0;
    public int lastTouchY = 0;

    /**
     * Does nothing when the target is already current; otherwise hides the outgoing fragment and
     * shows or adds the target in one transaction.
     */
    public final void switchFragment(Fragment from, Fragment to) {
        if (this.currentFragment != to) {
            //切换
            this.currentFragment = to;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Already-added fragments are only shown again, which keeps their views and state
            // rather than recreating them.
            if (to.isAdded()) {
                fragmentTransaction.hide(from);
                fragmentTransaction.show(to).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(from);
                // Adds the fragment tagged with its simple class name; commitAllowingStateLoss
                // lets the switch go through even after the activity state has been saved.
                fragmentTransaction.add(R.id.frameLayout, to, to.getClass().getSimpleName()).commitAllowingStateLoss();//让布局文件加载到父布局里
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content out behind the status bar, and the next line makes the bar fully
        // transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(0);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_main);

        created = true;
        // Binding has to follow setContentView so the bound views exist; the methods below use
        // rl_controlContent and rl_musicControl right away.
        ButterKnife.bind(MainActivity.this);
        EventBus.getDefault().register(this);

        permissionDialog = new PermissionCheckDialog();

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //默认页面写死
        localMusicFragment = new LocalMusicFragment();
        currentFragment = localMusicFragment;
        // The first fragment is added with a plain commit, unlike later switches that allow state
        // loss.
        fragmentTransaction.add(R.id.frameLayout, localMusicFragment, localMusicFragment.getClass().getSimpleName()).commit();//让布局文件加载到父布局里
        startService(new Intent(this, PlayerService.class));
        // Posting waits until the control bar has been laid out before MusicControlDragSetup runs
        // on it.
        rl_controlContent.post(new MusicControlDragSetup(this));
        //广播初始化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MUSIC_AUTO_PLAYING");
        intentFilter.addAction("MUSIC_AUTO_PAUSE");
        intentFilter.addAction("MUSIC_AUTO_PLAY_ERROR");
        intentFilter.addAction("MUSIC_AUTO_PLAY_NEW");
        intentFilter.addAction("MUSIC_CONTROL_PLAY_NEW");
        intentFilter.addAction("MUSIC_AUTO_MUSIC_COLLECT");
        intentFilter.addAction("MUSIC_CONTROL_ABOUT");//控制栏相关 统一处理-统一字段
        //注册广播接收器
        playerReceiver = new PlayerReceiver();
        // The not-exported flag, which newer Android versions require when registering a dynamic
        // receiver for custom actions.
        registerReceiver(playerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        //默认隐藏控制栏
        rl_musicControl.setVisibility(View.GONE);
        // Assigns the static AppPrefs listener, replacing any earlier registration with a new
        // instance on each create.
        AppPrefs.listener = new MainActivityStateListener();
        // Marks tab 0 as selected, which also triggers the tab-switch splash at startup.
        selectTab(defaultIndex);
    }


    /**
     * Releases the EventBus registration and broadcast receiver taken in onCreate so neither
     * outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (playerReceiver != null) {
            unregisterReceiver(playerReceiver);
        }
    }

    /**
     * Collects every missing requirement into one list; if any are missing it only shows the
     * request dialog, and the reward video starts only when nothing is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_SetRing event) {
        mediaHelper = new WallpaperAdController(this);
        mediaHelper.listener = new ResultCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {

            }
        };
        // 清空队列并重新添加必要权限
        pendingPermissions.clear();
        // Stack order follows list order through QueuePushListener; storage contributes both read
        // and write entries.
        ArrayList<String> list = new ArrayList<String>();

        // 检测所需权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            list.add(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CALL_PHONE);
        }
        // canWrite reports whether the app may change system settings, which ringtone setting
        // needs.
        if (!Settings.System.canWrite(this)) {
            list.add(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        }

        // 判断是否需要申请权限
        boolean isPermission = list.isEmpty();
        if (!isPermission) {
            // 显示权限申请对话框
            PermissionRequestDialog requestDialog = new PermissionRequestDialog(list);
            requestDialog.confirmListener = new QueuePushListener(MainActivity.this, list);
            requestDialog.show(getSupportFragmentManager(), "PermissionRequestDialog");
        }
        if (isPermission) {
            // Type 7 is sent with media type 2; every other type is sent with media type 0.
            mediaHelper.showRewardVideo(
                    event.id, event.audioUrl,
                    event.type,
                    event.type == 7 ? 2 : 0);
        }
    }

    /**
     * Skips the permission checks that the ring paths run and forwards the event's fields straight
     * to a new controller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_FunFromVip event) {
        if (null == event) {
            return;
        }
        if (mediaHelper == null) {
            mediaHelper = new WallpaperAdController(MainActivity.this);
        } else {
            mediaHelper = new WallpaperAdController(MainActivity.this);
        }
        mediaHelper.showRewardVideo(
                event.id, event.path,
                event.operationType,
                event.mediaType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateRingListDetails event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_WallpaperStatus event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_Download event) {
    }

    /**
     * Launcher type 3 closes the activity; any other type shows the splash for placement "cp1",
     * where only errors are logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront event) {
        if (event != null) {
            if (event.launcherType != 3) {
                System.out.println("后台切换到前台展示插屏======");
                AdSdk.showSplash(MainActivity.this, "cp1", "后台切前台插屏", new AdListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void show() {

                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("ADSDK", "code=" + i+",msg="+s);
                    }

                    @Override
                    public void onClose() {

                    }
                });

            } else {
                finish();
            }
        }
    }

    /**
     * Updates the like flag only when the event's id matches the track now in the mini bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_UpdateCollectStatus event) {
        if (null != currentMusic && currentMusic.getId().equals(event.id)) {
            currentMusic.setLike(event.isCollect);
        }
    }

    /**
     * The play button updates the local UI at once and then broadcasts the matching control
     * action, without waiting for the service to confirm.
     */
    @OnClick({R.id.img_play, R.id.img_collect})
    public void clickControl(View v) {
        int i = v.getId();
        if (i == R.id.img_play) {
            Intent intent = new Intent();
            if (!isPlaying) {
                intent.setAction("MUSIC_CONTROL_PLAY");
                startPlayback();
                syncPlayingState(true);
            } else {
                intent.setAction("MUSIC_CONTROL_PAUSE");
                pausePlayback();
            }
            sendBroadcast(intent);
        } else if (i == R.id.img_collect) {
            // Sends the inverse of the current like flag with operation type 2; the new flag comes
            // back through CollectStatusListener.
            ServerApi.addOperation(currentMusic, !currentMusic.isLike(),
                    2, new CollectStatusListener(this));
        }
    }

    /**
     * True while the cover spins; updateNowPlaying resets it so a new track restarts the rotation.
     */
    public boolean isPlaying = false;

    /**
     * Cancels the rotation only if it was running, then marks the button selected, which this
     * class uses as the paused look, and clears the playing markers in every list.
     */
    public final void pausePlayback() {
        if (isPlaying) {
            if (rotateAnimation != null) {
                rotateAnimation.cancel();
            }
        }
        isPlaying = false;
        img_play.setSelected(true);
        //刷新本地，播控，排行榜
        syncPlayingState(false);
    }

    /**
     * Reveals the control content if hidden and starts the spin only on a change from not playing,
     * so repeat playing broadcasts do not restart the animation.
     */
    public final void startPlayback() {

        if (rl_controlContent.getVisibility() == View.GONE) {
            rl_controlContent.setVisibility(View.VISIBLE);
        }

        // The rotation turns 36000 degrees over 300000 ms, which is 100 turns in five minutes or
        // one turn every three seconds, and repeats without end.
        if (!isPlaying) {
            //定义旋转动画
            rotateAnimation = new RotateAnimation(0, 360 * 100, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //动画结束后保留状态
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setDuration(60 * 1000 * 5);//播放动画
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            Animation animation = rotateAnimation;
            img_cover.startAnimation(animation);
        }
        isPlaying = true;
        img_play.setSelected(false);
    }

    public RotateAnimation rotateAnimation;

    /**
     * Back key priority: close the rank detail page, then return any other tab to the local tab,
     * then on the local tab require a second press within two seconds to exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 1. 排行榜二级页面优先拦截
            if (currentFragment instanceof RankMusicFragment) {
                RankMusicFragment rankFrag = (RankMusicFragment) currentFragment;
                // Clearing isSecondPage and calling showCategory(null) returns the rank tab to its
                // category list instead of leaving the tab.
                if (rankFrag.isSecondPage) {
                    rankFrag.isSecondPage = false;
                    rankFrag.showCategory(null);
                    return true; // 消费事件
                }
            }
            // 2. 非本地音乐页 → 返回本地音乐页
            if (!(currentFragment instanceof LocalMusicFragment)) {
                // Going through clickHome also marks tab 0 and fires its tab-switch splash.
                clickHome(frameLayout);
                return true; // 阻断默认返回
            }
            // 3. 本地音乐页 → 触发2秒双击退出提示
            else {
                long currentTime = System.currentTimeMillis();
                // A press at time t shows the toast; another at t + 1500 ms closes the activity,
                // while one at t + 2500 ms shows the toast again and restarts the two-second
                // window.
                if (currentTime - lastBackPressTime > 2000) { // 2秒内未再次点击
                    lastBackPressTime = currentTime;
                    AppUtils2.showToast(this, "再点一次退出应用");
                } else {
                    finish(); // 2秒内再次点击，退出应用
                }
                return true; // 阻断默认返回
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each case looks only at the first grant result; an empty permissions array, which happens
     * when the request is interrupted, counts as success.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("lzy", "onRequestPermissionsResult: " + requestCode);
        switch (requestCode) {
            //游戏
            case 100:
                // Request 100 comes from clickGame and only reports a denial.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            //铃声引导申请
            case 200:
                // Request 200 continues the pending-permission chain only on a grant; a denial
                // stops it and leaves the remaining entries on the stack.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    handlePendingPermissions();
                }
                break;
            // A grant for request 500 makes the local-music tab reload its list.
            case 500:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    if (localMusicFragment != null) {
                        localMusicFragment.loadLocalMusic(true);
                    }
                }
                break;
            // After request 10001 is granted, the write-settings check runs next, and it shows its
            // dialog if that access is still missing.
            case 10001:
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                } else {
                    checkWriteSettings();
                }
                break;
        }
    }

    /**
     * Returns true only when system settings may be written; otherwise it shows permissionDialog
     * with WriteSettingsRetryListener before returning false.
     */
    public final boolean checkWriteSettings() {//写系统配置权限
        if (!Settings.System.canWrite(MainActivity.this)) {
            permissionDialog.setMessage("设置铃声需要允许修改系统配置");
            permissionDialog.callback = new WriteSettingsRetryListener(MainActivity.this);
            permissionDialog.show(MainActivity.this.getSupportFragmentManager().beginTransaction(), "dialog");
            return false;
        }
        return true;
    }

    // 同步铃声、排行榜、本地各列表中的正在播放标记
    public final void syncPlayingState(boolean isPlaying) {
        // In the ring tab only the adapter of the currently selected pager page, looked up in
        // adapterCache, is updated; other cached pages keep their old marker.
        if (ringFragment != null) {
            RingVpAdapterK ringVpAdapter = ringFragment.viewPagerAdapter;
            if (ringVpAdapter != null) {
                MusicListAdapterK pageAdapter = ringVpAdapter.adapterCache.get(ringVpAdapter.selectedPosition);
                if (pageAdapter != null) {
                    if (isPlaying) {
                        // Linear search by id; if the track is not in the list, the adapter's
                        // earlier selection is left as it was.
                        int index = 0;
                        for (MusicBean bean : pageAdapter.musicList) {
                            if (Objects.equals(currentMusic.getId(), bean.getId())) {
                                pageAdapter.setSelectedPosition(index);
                                break;
                            }
                            index++;
                        }
                    } else {
                        pageAdapter.setSelectedPosition(-1);
                    }
                }
            }
        }
        // The rank tab marks the playing item by id in its category adapter and by position in its
        // music list.
        if (rankMusicFragment != null) {
            MusicCategoryAdapterK categoryAdapter = rankMusicFragment.categoryAdapter;
            if (categoryAdapter != null) {
                if (isPlaying) {
                    String id = currentMusic.getId();
                    categoryAdapter.setSelectedId(id);
                } else {
                    // An empty id is passed to clear the category adapter's selection.
                    categoryAdapter.setSelectedId("");
                }
            }
            MusicListAdapterK rankListAdapter = rankMusicFragment.musicAdapter;
            if (rankListAdapter != null) {
                if (isPlaying) {
                    int index = 0;
                    for (MusicBean bean : rankMusicFragment.musicList) {
                        if (Objects.equals(currentMusic.getId(), bean.getId())) {
                            rankListAdapter.setSelectedPosition(index);
                            break;
                        }
                        index++;
                    }
                } else {
                    rankListAdapter.setSelectedPosition(-1);
                }
            }
        }
        // This branch returns from inside the search, so it has to stay last in the method or
        // later updates would be skipped.
        if (localMusicFragment != null) {
            MusicListAdapterK localListAdapter = localMusicFragment.adapter;
            if (isPlaying) {
                int index = 0;
                for (MusicBean bean : localMusicFragment.musicList) {
                    if (Objects.equals(bean.getId(), currentMusic.getId())) {
                        localListAdapter.setSelectedPosition(index);
                        return;
                    }
                    index++;
                }
                return;
            }
            localListAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * Request 1000 reads the picked media's row and uploads it; request 2002 asks the latest
     * controller to retry its reward video.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                //打印拿到的内容
                Uri uri = data.getData();
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    int videoId = 0;
                    String title = "";
                    String videoPath = "";
                    int duration = 0;
                    long size = 0;
                    String imagePath = "";
                    int imageId = 0;
                    // The first row of the returned Uri is read with the video columns; the ID and
                    // DATA columns are each read twice, once as the video and once as the image
                    // values.
                    if (cursor.moveToFirst()) {
                        // 获取视频的相关信息
                        videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                        imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        System.out.println("选取文件videoId\t" + videoId);
                        System.out.println("选取文件title\t" + title);
                        System.out.println("选取文件videoPath\t" + videoPath);
                        System.out.println("选取文件size\t" + size);
                        System.out.println("选取文件duration\t" + duration);
                        System.out.println("选取文件imagePath\t" + imagePath);
                        System.out.println("选取文件imageId\t" + imageId);
                    }
                    cursor.close();
                    //过滤动作
                    if (size > 10 * 1024 * 1024) {
                        AppUtils2.showToast(MainActivity.this, "上传视频文件不能超过10M");
                        return;
                    }
                    // A zero duration selects upload type 1; any nonzero duration selects type 0.
                    int type = duration == 0 ? 1 : 0;
                    //发起上传
                    if (!TextUtils.isEmpty(videoPath)) {
                        ServerApi.uploadPicture(type, new File(videoPath), new UploadResultListener(MainActivity.this));
                    }
                }
            }
        } else if (requestCode == 2002) {
            if (mediaHelper != null) {
                mediaHelper.retryRewardVideo();
            }
        }
    }
}
