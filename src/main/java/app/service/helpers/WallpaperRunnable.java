/*
 * Runnable built from a video wallpaper; run only reads the static engineActive flag and has no
 * other effect.
 */
package app.service.helpers;

import com.qg.music.wanneng.service.VideoLiveWallpaper;

public class WallpaperRunnable implements Runnable {
    public WallpaperRunnable(VideoLiveWallpaper videoLiveWallpaper) {
    }

    @Override
    public void run() {
        boolean engineActive = VideoLiveWallpaper.engineActive;
    }
}
