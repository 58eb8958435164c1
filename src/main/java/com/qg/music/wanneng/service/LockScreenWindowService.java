/*
 * Reuses the parent's overlay window and ties it to screen state. A receiver registered in
 * onCreate shows the window when the screen turns off and removes it when the user unlocks. Each
 * start intent only swaps the media to show next. The receiver lives exactly as long as the
 * service, so onCreate and onDestroy must stay paired.
 */
package com.qg.music.wanneng.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Lock-screen video (WallpaperAdController type 3): the same overlay window as FloatWindowService,
 * shown when the screen goes off and removed when the user unlocks. Touches go through to the lock
 * screen below.
 */
public class LockScreenWindowService extends FloatWindowService {
    public ScreenReceiver screenReceiver;

    /**
     * Runs on the main thread, like onStartCommand, so showing and removing the window never
     * overlap with a media change.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                showWindow();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                removeWindow();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenReceiver = new ScreenReceiver();
        // Both actions are system broadcasts, which a not-exported receiver still gets.
        registerReceiver(screenReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Keeps the new media for the next lock; a window still shown from before is taken down.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Taken down before the new media is read, so a window is not left on screen with the
            // previous media.
            removeWindow();
            readMedia(intent);
        }
        // The system does not recreate the service after killing it, so media from an old intent
        // is never shown again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Unregistered before the parent tears down, so a late screen event cannot show a window
        // on a destroyed service.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int getExtraWindowFlags() {
        // Lets the overlay appear above the keyguard, which a window shown at screen-off needs.
        return WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
    }
}
