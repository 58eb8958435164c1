package com.qg.music.wanneng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.qg.music.wanneng.R;

import java.lang.reflect.Constructor;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.util.BlurTransformation;

/**
 * JzvdStd player with its own play/pause controls, which init() binds.
 */
public class MyVideoPlayer extends JzvdStd {
    public LinearLayout controlLayout;
    public Context savedContext;
    public RelativeLayout playLayout;
    public ImageView playButton, centerPlayIcon;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        savedContext = context;
        // The call is static, so it applies to every Jzvd player in the process, not only this
        // one.
        Jzvd.setVideoImageDisplayType(1);
    }

    @Override
    public void startVideo() {
        // When screen is 1, a new MyVideoPlayer is added over the window's decor view with the same
        // data source and started. Otherwise, and for the player already over the decor view, the
        // base startVideo() runs and the custom controls are hidden.
        if (screen == 1 && getParent() != JZUtils.scanForActivity(savedContext).getWindow().getDecorView()) {
            Context context = savedContext;
            JZDataSource jzDataSource = this.jzDataSource;
            if (Jzvd.TOOL_BAR_EXIST) {
                JZUtils.getWindow(context).setFlags(1024, 1024);
            }
            JZUtils.setRequestedOrientation(context, Jzvd.FULLSCREEN_ORIENTATION);
            JZUtils.hideSystemUI(context);
            ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(context).getWindow().getDecorView();

            try {
                // Reflection lookup of the (Context, AttributeSet) constructor. Any failure is only
                // printed, and startVideo() still goes on to onStatePreparing() and shows the
                // controls.
                Constructor<MyVideoPlayer> constructor = MyVideoPlayer.class.getConstructor(Context.class, AttributeSet.class);
                Jzvd jzvdStd = constructor.newInstance(context, null);
                vp.addView(jzvdStd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                jzvdStd.setUp(jzDataSource, 1, JZMediaSystem.class);
                jzvdStd.startVideo();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            onStatePreparing();
            controlLayout.setVisibility(VISIBLE);
        } else {
            super.startVideo();
            controlLayout.setVisibility(GONE);
        }
        // Refreshed on both branches so the icon matches state after the call.
        updatePlayButton();
    }

    @Override
    public void setAllControlsVisiblity(int thumbImg, int bottomPro, int currentTime, int totalTime,
                     int currentPosition, int currentDuration, int totalDuration) {
        super.setAllControlsVisiblity(thumbImg, bottomPro, currentTime, totalTime, currentPosition, currentDuration, totalDuration);
        // Hidden after super.setAllControlsVisiblity so this overrides whatever visibility it set.
        bottomProgressBar.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
    }

    public boolean isStatePlaying() {
        // JiaoZi 7.0.5: 1 preparing and 4 playing count as playing. State 5 (pause) is handled
        // separately by the click listeners.
        return state == 1 || state == 4;
    }
    public final void updatePlayButton() {
        if (isStatePlaying()) {
            playButton.setBackgroundResource(R.drawable.icon_pause);
        } else {
            playButton.setBackgroundResource(R.drawable.icon_play);
        }
    }
    /**
     * The source is set once. If url does not start with "http", it is set a second time with an
     * equal source.
     */
    public void setUpVideo(String url,String vedioName,int strem) {
        JZDataSource jzDataSource =new JZDataSource(url,vedioName);
        setUp(jzDataSource, strem,JZMediaSystem.class);
        if(!url.startsWith("http")){
            JZDataSource jzDataSource2 =new JZDataSource(url,vedioName);
            setUp(jzDataSource2, strem,JZMediaSystem.class);
        }

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups need super.init(context) to have run first, and updatePlayButton needs
        // playButton to be set.
        playLayout = findViewById(R.id.list_play);
        controlLayout = findViewById(R.id.controlLayout);
        playButton = findViewById(R.id.startPlayButton);
        centerPlayIcon=findViewById(R.id.centerPlayButton);
        // 設置初始化playbutton icon
        updatePlayButton();

        // Tapping while playing calls Jzvd.goOnPlayOnPause() and shows the center icon. In state 5
        // it calls Jzvd.goOnPlayOnResume(); in any other state it calls startVideo().
        playLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStatePlaying()) {
                    Jzvd.goOnPlayOnPause();
                    centerPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    if (state == 5) {
                        Jzvd.goOnPlayOnResume();
                        centerPlayIcon.setVisibility(View.INVISIBLE);
                    } else {
                        startVideo();
                        centerPlayIcon.setVisibility(View.INVISIBLE);
                    }
                }
                updatePlayButton();
            }
        });
        // Same toggle as playLayout, but it leaves centerPlayIcon untouched.
        controlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStatePlaying()) {
                    Jzvd.goOnPlayOnPause();
                } else {
                    if (state == 5) {
                        Jzvd.goOnPlayOnResume();
                    } else {
                        startVideo();
                    }
                }
                updatePlayButton();
            }
        });
    }

    @Override
    public void onAutoCompletion() {
        // Hides thumbImageView and restarts mediaInterface from position 0 without calling the base
        // method. Nothing happens to mediaInterface when it is null.
        thumbImageView.setVisibility(View.GONE);
        if (mediaInterface != null) {
            mediaInterface.seekTo(0);
            mediaInterface.start();
        }
    }

    /**
     * Loads coverImageUrl into thumbImageView, cropped to fill the view.
     */
    public void setCoverImageUrl(String coverImageUrl) {
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context context = getContext();
        ImageView imageView = thumbImageView;
        Glide.with(context)
                .asBitmap()
                .load(coverImageUrl)
                .apply(new RequestOptions()
                        .centerCrop()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new BlurTransformation(context, 5, 6)))
                .into(imageView);
    }
}
