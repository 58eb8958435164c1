/*
 * Puts wallpaper, lock screen, floating window, download, share and save actions behind ads, then
 * downloads the chosen file and applies it by type and mode. showRewardVideo stores the resource
 * in the url, resourceKey, type and mode fields and loads a reward ad. Its RewardVideoListener
 * calls downloadAndApply on success or error, and that method reads the same fields, so they must
 * be set first. showInsertAd loads a full-screen video ad and reports through the listener field:
 * InsertAdInteractionListener calls success on close, and a refused or failed load calls error.
 * The context is cast to Activity throughout, so it must be one.
 */
package app.ads;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.TransparentSettingActivity;
import com.qg.music.wanneng.bean.EB_Download;
import com.qg.music.wanneng.bean.MyAppServerConfigInfo;
import com.qg.music.wanneng.net.ServerApi;
import com.qg.music.wanneng.service.FloatWindowService;
import com.qg.music.wanneng.service.LockScreenWindowService;
import com.qg.music.wanneng.service.VideoLiveWallpaper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ad.sdk.AdSdk;
import app.callbacks.ResultCallback;
import app.media.save.DownloadDialog;
import app.service.helpers.WallpaperRunnable;
import app.util.AppPrefs;
import app.util.AppUtils2;
import util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class WallpaperAdController {
    /**
     * Never null after construction, because a default instance is used when no saved config
     * exists; showInsertAd asks it whether inner ads may be shown.
     */
    public MyAppServerConfigInfo configInfo;
    public Context context;
    /**
     * Set when a full-screen ad loads; InsertAdInteractionListener reads its mediation manager for
     * eCPM reports.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * The constructor only creates this timer; once started, it restarts itself from onFinish, so
     * the custom toast reappears every 3.5 seconds until the timer is cancelled.
     */
    public CountDownTimer toastTimer;
    /**
     * The pending resource; it stays stored after a call so retryRewardVideo can replay the same
     * request.
     */
    public String url, resourceKey;
    public int type, mode; // 类型，模式； 2壁纸 3锁屏 4悬浮窗 5下载 8来电秀
    public Toast toast;
    /**
     * Receives the outcome of showInsertAd; when it is null, outcomes are dropped.
     */
    public ResultCallback listener;

    public WallpaperAdController(Context context) {
        this.context = context;
        this.configInfo = AppPrefs.getAppConfig(context);
        if (configInfo == null) {
            configInfo = new MyAppServerConfigInfo();
        }
        toastTimer = new CountDownTimer(3500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // A new view and Toast are built on every cycle, and the toast field always holds
                // the latest one.
                View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_type_toast_layout, null);
                RelativeLayout containerLayout = view.findViewById(R.id.containerLayout);
                // Width is the screen width minus 122 dp and height is 58 dp; if dp2px scales by a
                // density of 3 on a 1080 px screen, that is 1080 - 366 = 714 px by 174 px.
                containerLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 122.0f), ScreenUtils.dp2px(context, 58.0f)));
                toast = new Toast(context.getApplicationContext());
                // Anchored to the top edge and pushed 90 dp down.
                toast.setGravity(Gravity.TOP, 0, ScreenUtils.dp2px(context, 90.0f));
                toast.setView(view);
                toast.setDuration(toast.LENGTH_LONG);
                toast.show();
                // Restarting here makes the timer loop: a 3.5 s wait, a show, then another start.
                toastTimer.start();
            }
        };
    }

    // 播放激励视频
    public void retryRewardVideo() {
        // Both fields must be non-empty, so a request stored with an empty resourceKey cannot be
        // retried, even though showRewardVideo accepted it.
        if (!TextUtils.isEmpty(resourceKey) && !TextUtils.isEmpty(url)) {
            showRewardVideo(resourceKey, url, type, mode);
        }
    }

    //    <!---------------激励视频广告------------------->

    //  显示激励视频
    public void showRewardVideo(String resourceKey, String url, int type, int mode) {
        // An empty url is rejected with a toast before any field is touched, so the previously
        // stored resource stays pending.
        if (TextUtils.isEmpty(url)) {
            AppUtils2.showToast(context, "资源有误");
            return;
        }
        // Stored before the ad loads because the ad callback reaches downloadAndApply later and
        // reads these fields; a second call before that callback fires replaces what gets
        // downloaded.
        this.resourceKey = resourceKey;
        this.url = url;
        this.type = type;
        this.mode = mode;
        // The reward listener downloads on success and on error alike, so an ad that fails to load
        // does not block the resource.
        AdSdk.getInstance()
                .loadRewardAd(context, "sp2", "设置铃声观看激励视频", new RewardVideoListener(this));
    }

//  下载并设置
    public void downloadAndApply() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The usage report is sent before the download starts, whatever the download's outcome.
        ServerApi.postOperation(resourceKey, type, mode); //统计资源使用情况
        // The dialog drives the download; onSuccess moves to the UI thread because it starts
        // activities and services and shows toasts.
        new DownloadDialog(context, url, new DownloadDialog.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int v = Build.VERSION.SDK_INT;
                        // A null, empty or missing path falls through to the else branch and a
                        // storage-permission toast; types not listed in the switch do nothing.
                        if (!TextUtils.isEmpty(path) && new File(path).exists())
                            switch (type) {
                                case 2: //壁纸
                                    switch (mode) {
                                        case 0:
                                            VideoLiveWallpaper wallpaper = new VideoLiveWallpaper();
                                            try {
                                                // The current wallpaper is cleared before the live
                                                // wallpaper picker opens only when it is already this
                                                // live wallpaper, so any other wallpaper is kept if
                                                // the user backs out of the picker.
                                                WallpaperInfo current = WallpaperManager.getInstance(context).getWallpaperInfo();
                                                if (current != null
                                                        && VideoLiveWallpaper.class.getName().equals(current.getServiceName())) {
                                                    context.clearWallpaper();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // 复制视频到应用目录，供动态壁纸播放
                                            String videoPath = context.getExternalFilesDir("") + "/wallpaper.mp4";
                                            try {
                                                if (new File(path).exists()) {
                                                    InputStream in = new FileInputStream(path);
                                                    FileOutputStream out = new FileOutputStream(videoPath);
                                                    // Copies in 1444-byte chunks, writing only the bytes
                                                    // actually read in the final partial chunk; a copy
                                                    // failure is printed and the picker still opens.
                                                    byte[] buffer = new byte[1444];
                                                    int read;
                                                    while ((read = in.read(buffer)) != -1) {
                                                        out.write(buffer, 0, read);
                                                    }
                                                    in.close();
                                                    out.close();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Opens the system live wallpaper preview with
                                            // VideoLiveWallpaper preselected; the user must
                                            // confirm it there.
                                            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                                            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                    new ComponentName(context, VideoLiveWallpaper.class));
                                            context.startActivity(intent);
                                            // The Handler binds to the UI thread's looper because
                                            // this runs inside runOnUiThread; after 3 seconds it
                                            // runs WallpaperRunnable with the instance created
                                            // above.
                                            new Handler().postDelayed(new WallpaperRunnable(wallpaper), 3000);
                                            break;
                                        case 1:
                                            try {
                                                // Mode 1 decodes the downloaded image and sets it as
                                                // the home-screen wallpaper.
                                                WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(path));
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            AppUtils2.showToast(context, "设置壁纸成功！");
                                            break;
                                    }
                                    break;
                                case 3: //锁屏
                                    switch (mode) {
                                        case 0:
                                            // Mode 0 hands the file path to
                                            // LockScreenWindowService instead of setting a system
                                            // lock wallpaper.
                                            Intent intentService = new Intent(context.getApplicationContext(), LockScreenWindowService.class);
                                            intentService.putExtra("path", path);
                                            intentService.setAction("action_full_screen_touch_disable");
                                            context.startService(intentService);
                                            AppUtils2.showToast(context, "设置锁屏成功！");
                                            break;
                                        case 1:
                                            WallpaperManager wm = WallpaperManager.getInstance(context);
                                            // FLAG_LOCK needs API 24, so nothing is set on older
                                            // releases; the null crop hint means the whole image
                                            // is used, with backup allowed.
                                            if (v >= Build.VERSION_CODES.N) {
                                                try {
                                                    wm.setBitmap(BitmapFactory.decodeFile(path), null, true, WallpaperManager.FLAG_LOCK);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            AppUtils2.showToast(context, "设置锁屏成功！");
                                            break;
                                    }
                                    break;
                                case 4: //悬浮窗
                                    switch (mode) {
                                        case 0:
                                            // Mode 0 shares the file as audio through a chooser.
                                            Uri uri = AppUtils2.getUriFromPath(context, path);
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                                            intent.setType("audio/*");
                                            context.startActivity(Intent.createChooser(intent, "分享到"));
                                            break;
                                        case 1:
                                            Intent intentService = new Intent(context.getApplicationContext(), FloatWindowService.class);
                                            intentService.putExtra("path", path);
                                            // mode is always 1 in this branch, so the service and
                                            // the settings activity both receive mediaType 1.
                                            intentService.putExtra("mediaType", mode);
                                            intentService.setAction("action_full_screen_touch_disable");
                                            context.startService(intentService);
                                            context.startActivity(new Intent(context, TransparentSettingActivity.class).putExtra("mediaType", mode));
                                            break;
                                    }
                                    break;
                                case 5://下载
                                    // Every download posts the event and shows the toast; mode 1
                                    // also inserts the file into MediaStore as an image and
                                    // broadcasts a scan, mode 0 only scans the path, and other
                                    // modes stop there.
                                    EventBus.getDefault().post(new EB_Download(true));
                                    AppUtils2.showToast(context, "下载成功！");
                                    if (mode == 1) {
                                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                                BitmapFactory.decodeFile(new File(path).getAbsolutePath()), new File(path).getName(), null);
                                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                                    } else if (mode == 0) {
                                        MediaScannerConnection.scanFile(context, new String[]{new File(path).getPath()}, null, null);
                                    }
                                    break;

                                case 7: //声音
                                    // Types 7, 10 and 11 all go to saveMedia with the same path
                                    // and file name, differing only in the numeric kind passed.
                                    AppUtils2.saveMedia(context, 1, path, new File(path).getName());
                                    break;

                                case 8: //来电秀
                                    // The caller-ID type only converts the path and logs the URI;
                                    // nothing is applied beyond the toast.
                                    Uri uri1 = AppUtils2.getUriFromPath(context, path);
                                    Log.d("铃声测试", "下载后path转URI：" + uri1.toString() + ", path: " + path);
                                    AppUtils2.showToast(context, "设置来电秀成功！");
                                    break;

                                case 9: //分享
                                    File f;
                                    f = new File(path);
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    Uri fPath;
                                    // From API 24 a FileProvider content URI is needed to share a
                                    // file; its authority is the package name plus ".provider",
                                    // which must match a provider declared in the manifest.
                                    if (v >= Build.VERSION_CODES.N) {
                                        fPath = FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".provider", f);
                                    } else {
                                        fPath = Uri.fromFile(f);
                                    }

                                    shareIntent.putExtra(Intent.EXTRA_STREAM, fPath);
                                    shareIntent.setType("*/*");
                                    // On API 24 and up the share goes through a chooser; older
                                    // releases start the intent directly.
                                    if (v >= Build.VERSION_CODES.N) {

                                        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
                                    } else {

                                        context.startActivity(shareIntent);
                                    }
                                    break;

                                case 10: //视频
                                    AppUtils2.saveMedia(context, 2, path, new File(path).getName());
                                    break;

                                case 11: //gif
                                    AppUtils2.saveMedia(context, 4, path, new File(path).getName());
                            }
                        else
                            AppUtils2.showToast(context, "下载失败，请检查存储权限是否打开");
                    }
                });
            }

            @Override
            public void error(String error) {
                // Download failures only show a toast; the pending fields stay set, so
                // retryRewardVideo can run the flow again.
                AppUtils2.showToast(context, "下载失败！");
            }
        });
    }

//    <!------------插屏广告----------------------->

    //显示插屏视频广告
    public void showInsertAd() {
        // When the SDK is not initialised or the config forbids inner ads, the listener gets error
        // at once and nothing loads.
        if (TTAdSdk.isInitSuccess() && configInfo.canShowInnerAD()) {
            ((Activity) context).getLocalClassName();
            System.out.println("加载插屏广告=========");
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // The placement ID comes from the saved ad config, not from the caller.
            String id = AppPrefs.getAdConfig(context).getInsertId();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(id)//广告位ID
                    .setOrientation(TTAdConstant.VERTICAL)//设置广告播放的方向。
                    .setUserID("user123")
                    .build();
            // Loading is asynchronous, so showInsertAd returns before any result arrives.
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.e("Wallpaper", "load inner error:" + message);
                    ((Activity) context).getLocalClassName();
                    // A load error is reported as error; a null listener drops it.
                    if (listener != null)
                        listener.error();
                }

                //视频资源缓存到本地的回调
                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // Stored before showing so InsertAdInteractionListener, built from this
                    // controller, can read it; if the mediation manager reports not ready, nothing
                    // is shown and the listener hears neither success nor error.
                    fullScreenAd = ad;
                    if (fullScreenAd.getMediationManager().isReady()) {
                        fullScreenAd.setFullScreenVideoAdInteractionListener(new InsertAdInteractionListener(WallpaperAdController.this));
                        fullScreenAd.showFullScreenVideoAd((Activity) context);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.error();
            }
        }
    }
}
