/*
 * Plays a bundled video in an endless loop behind a "go" button; tapping the button opens
 * MainActivity with LoginByWxActivity on top and then closes this screen. initView wires the video
 * and click listeners, and onPause and onResume share savedPosition so the video continues from
 * where it stopped.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.qg.music.wanneng.MainActivity;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity;

/**
 * 开屏启动动画
 */
public class PreviewSplashActivity extends BaseActivity {
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.img_go)
    public TextView img_go;

    public int savedPosition = 0;

    @Override
    public void initView() {
        // The inherited flag is set to false before the video view is configured.
        hardwareAccelerateOpen = false;

        //本地视频地址
        String URI = "android.resource://" + getPackageName() + "/" + R.raw.wallpaper;
        //准备好时监听
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the player has prepared the source; the listener is
                // set before setVideoURI so it is in place when preparation begins.
                videoView.start();
            }
        });
        //设置视频路径
        videoView.setVideoURI(Uri.parse(URI));
        //播放结束后重复播放
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinding to 0 and starting again on each completion is what makes the video
                // loop.
                videoView.seekTo(0);
                videoView.start();
            }
        });

        img_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started first and the login screen on top of it, so leaving the
                // login screen returns to the main screen; finish removes the splash from the back
                // stack.
                startActivity(new Intent(PreviewSplashActivity.this, MainActivity.class));
                startActivity(new Intent(PreviewSplashActivity.this, LoginByWxActivity.class).putExtra("isFromSplash", true));
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停播放
        savedPosition = videoView.getCurrentPosition();
        // The position in milliseconds is stored before pausing so onResume can seek back to it.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //继续播放
        videoView.seekTo(savedPosition);
        // On the first resume savedPosition is still 0, so playback begins at the start.
        videoView.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
