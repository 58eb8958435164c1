/*
 * Plays a looping, muted video from the app's external files directory as a live wallpaper. Each
 * engine builds a MediaPlayer when its surface is created, pauses or resumes it as visibility
 * changes, and releases it when the surface goes away. The static engineActive flag is shared
 * across engines and is set to true by several callbacks.
 */
package com.qg.music.wanneng.service;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.qg.music.wanneng.MyApplication;

import java.io.IOException;

public class VideoLiveWallpaper extends WallpaperService {
    /**
     * Static, so it is shared by every engine; this class only ever sets it to true.
     */
    public static boolean engineActive=false;
    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer mediaPlayer;

        public VideoEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            engineActive=true;
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            engineActive=true;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            engineActive=true;
            super.onSurfaceCreated(holder);
            // A new player is made for each surface and bound to it before the data source is set.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());

            try {
                // The file name is fixed, so the video must already be copied to external files
                // dir + "/wallpaper.mp4".
                String path = MyApplication.getInstance().getExternalFilesDir("") + "/wallpaper.mp4";
                Log.d("wallpaper", "onSurfaceCreated:  "+path );
                mediaPlayer.setDataSource(path);
                // 循环播放视频
                mediaPlayer.setLooping(true);
                // 视频静音
                mediaPlayer.setVolume(0,0);
                // prepare() is synchronous and blocks until the file is ready, so start() can
                // follow at once.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // On an IOException the player stays created and bound to the surface but is never
                // started.
                System.out.println("设置动态壁纸失败："+e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Nulling the field after release keeps a second destroy call from releasing the same
            // player again.
            if (null != mediaPlayer) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            engineActive=true;
            // 壁纸不可见时，暂停播放
            if (visible) {
                // Resumes playback when the wallpaper becomes visible; hiding it pauses the video
                // instead of stopping it.
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }
}
