/*
 * Keeps a single overlay window in step with the latest start command and the control broadcasts.
 * onStartCommand reads path, mediaType and the touch mode from the intent, and showWindow replaces
 * any previous window with a new one. VideoControlReceiver stores new transparency and volume
 * values and pushes them to the live window and player. The MediaPlayer exists only once the video
 * is prepared, so volume is applied both there and on each broadcast.
 */
package com.qg.music.wanneng.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.input.InputManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Transparent global wallpaper (WallpaperAdController type 4): the video (mediaType 0, looping) or
 * picture (mediaType 1) at "path" fills an overlay window above all apps. With the action
 * action_full_screen_touch_disable touches go through to the apps below.
 * TransparentSettingActivity tunes it with VIDEO_CONTROL_TRANSPARENT ("transparent", 0..90 %) and
 * VIDEO_CONTROL_VOLUME ("volume", 0..100), and stops the service.
 */
public class FloatWindowService extends Service {
    public WindowManager windowManager;
    /**
     * Kept so the receiver can change alpha on the live window through updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    /**
     * Set only once a video is prepared and cleared with the window; stays null for pictures.
     */
    public MediaPlayer mediaPlayer;
    public String path;
    public int mediaType = 0;
    public boolean touchDisable = false;
    /**
     * The same start values as TransparentSettingActivity's sliders.
     */
    public int transparent = 50;
    public int volume = 0;
    public VideoControlReceiver controlReceiver;

    public class VideoControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("VIDEO_CONTROL_TRANSPARENT".equals(action)) {
                // Stored even with no window shown, so the next showWindow uses it; the old value
                // is kept if the extra is missing.
                transparent = intent.getIntExtra("transparent", transparent);
                if (floatView != null) {
                    layoutParams.alpha = getWindowAlpha();
                    windowManager.updateViewLayout(floatView, layoutParams);
                }
            } else if ("VIDEO_CONTROL_VOLUME".equals(action)) {
                // Before the video is prepared this only stores the value, and onPrepared applies
                // it later.
                volume = intent.getIntExtra("volume", volume);
                setPlayerVolume();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("VIDEO_CONTROL_TRANSPARENT");
        intentFilter.addAction("VIDEO_CONTROL_VOLUME");
        controlReceiver = new VideoControlReceiver();
        // Not exported, so other apps' broadcasts don't reach it. It stays registered until
        // onDestroy.
        registerReceiver(controlReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            readMedia(intent);
            showWindow();
        }
        // A null intent changes nothing, and the system doesn't recreate the service after killing
        // it.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(controlReceiver);
        removeWindow();
    }

    public void readMedia(Intent intent) {
        path = intent.getStringExtra("path");
        mediaType = intent.getIntExtra("mediaType", 0);
        // Decided anew on each start, so a later start without that action makes the window
        // touchable again.
        touchDisable = "action_full_screen_touch_disable".equals(intent.getAction());
    }

    /**
     * Shows the media full screen in a new overlay window. Without the overlay permission nothing
     * can be shown and the service stops.
     */
    public void showWindow() {
        // Removing first keeps at most one overlay, even when the new start has no path.
        removeWindow();
        if (path == null) {
            // With no path the old window is gone and the service keeps running with nothing
            // shown.
            return;
        }
        if (!Settings.canDrawOverlays(this)) {
            // An overlay window can't be added without this permission, so the service ends
            // instead.
            stopSelf();
            return;
        }
        if (mediaType == 0) {
            final VideoView videoView = new VideoView(this);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer = mp;
                    // The player exists only after preparation, so looping and the stored volume
                    // are set here rather than at start.
                    mp.setLooping(true);
                    setPlayerVolume();
                }
            });
            videoView.setVideoPath(path);
            videoView.start();
            floatView = videoView;
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // decodeFile returns null for a missing or unreadable file, leaving an empty view.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            floatView = imageView;
        }
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // NOT_FOCUSABLE leaves key input and the keyboard with the app underneath.
        int windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (touchDisable) {
            windowFlags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, type, windowFlags | getExtraWindowFlags(), PixelFormat.TRANSLUCENT);
        layoutParams.alpha = getWindowAlpha();
        windowManager.addView(floatView, layoutParams);
    }

    public void removeWindow() {
        if (floatView != null) {
            if (floatView instanceof VideoView) {
                ((VideoView) floatView).stopPlayback();
            }
            windowManager.removeView(floatView);
            floatView = null;
            mediaPlayer = null;
        }
    }

    /**
     * transparent 50 shows the media at half strength, 90 at a tenth.
     */
    public float getWindowAlpha() {
        // transparent 0 gives 1.0, fully opaque; 100 would give 0.
        float alpha = (100 - transparent) / 100f;
        if (touchDisable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            InputManager inputManager = (InputManager) getSystemService(Context.INPUT_SERVICE);
            // From Android 12 on, a non-touchable window above the system's maximum obscuring
            // opacity stops touches from reaching the apps below, so alpha is capped at that
            // value.
            alpha = Math.min(alpha, inputManager.getMaximumObscuringOpacityForTouch());
        }
        return alpha;
    }

    public int getExtraWindowFlags() {
        // Adds no flags; showWindow ORs the result into the window flags.
        return 0;
    }

    public void setPlayerVolume() {
        if (mediaPlayer != null) {
            // volume 30 gives 0.3 on both channels. With no prepared player the call does nothing.
            mediaPlayer.setVolume(volume / 100f, volume / 100f);
        }
    }
}
