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

import l.a.t_2;
import l.a.v_2;

import m.g.a.m.q.k_2;
import m.g.a.q.g_2;

/**
 * JzvdStd player with its own play/pause controls, which k() binds.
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
    public void F() {
        // When b_3 is 1, a new MyVideoPlayer is added over the window's decor view with the same
        // data source and started. Otherwise the base F() runs and the custom controls are hidden.
        if (b_3 == 1) {
            Context context = savedContext;
            t_2 jzDataSource = this.c;
            if (Jzvd.I) {
                v_2.b(context).setFlags(1024, 1024);
            }
            v_2.f(context, Jzvd.J);
            v_2.c(context);
            ViewGroup vp = (ViewGroup) v_2.e(context).getWindow().getDecorView();

            try {
                // Reflection lookup of a one-argument Context constructor. Any failure is only
                // printed, and F() still goes on to s() and shows the controls.
                Constructor<MyVideoPlayer> constructor = MyVideoPlayer.class.getConstructor(Context.class);
                Jzvd jzvdStd = constructor.newInstance(context);
                vp.addView(jzvdStd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                jzvdStd.z(jzDataSource, 1, JZMediaSystem.class);
                jzvdStd.F();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            s();
            controlLayout.setVisibility(VISIBLE);
        } else {
            super.F();
            controlLayout.setVisibility(GONE);
        }
        // Refreshed on both branches so the icon matches a_4 after the call.
        updatePlayButton();
    }

    @Override
    public void R(int thumbImg, int bottomPro, int currentTime, int totalTime,
                     int currentPosition, int currentDuration, int totalDuration) {
        super.R(thumbImg, bottomPro, currentTime, totalTime, currentPosition, currentDuration, totalDuration);
        // Hidden after super.R so this overrides whatever visibility it set.
        T.setVisibility(GONE);
        U.setVisibility(GONE);
    }

    public boolean isStatePlaying() {
        // States 1, 4 and -1 count as playing. State 5 is handled separately by the click
        // listeners.
        return a_4 == 1 || a_4 == 4 || a_4 == -1;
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
        t_2 jzDataSource =new t_2(url,vedioName);
        z(jzDataSource, strem,JZMediaSystem.class);
        if(!url.startsWith("http")){
            t_2 jzDataSource2 =new t_2(url,vedioName);
            z(jzDataSource2, strem,JZMediaSystem.class);
        }

    }

    @Override
    public void k(Context context) {
        super.k(context);
        // These lookups need super.k(context) to have run first, and updatePlayButton needs
        // playButton to be set.
        playLayout = findViewById(R.id.list_play);
        controlLayout = findViewById(R.id.controlLayout);
        playButton = findViewById(R.id.startPlayButton);
        centerPlayIcon=findViewById(R.id.centerPlayButton);
        // 設置初始化playbutton icon
        updatePlayButton();

        // Tapping while playing calls Jzvd.i() and shows the center icon. In state 5 it calls
        // Jzvd.j(); in any other state it calls F().
        playLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStatePlaying()) {
                    Jzvd.i();
                    centerPlayIcon.setVisibility(View.VISIBLE);
                } else {
                    if (a_4 == 5) {
                        Jzvd.j();
                        centerPlayIcon.setVisibility(View.INVISIBLE);
                    } else {
                        F();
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
                    Jzvd.i();
                } else {
                    if (a_4 == 5) {
                        Jzvd.j();
                    } else {
                        F();
                    }
                }
                updatePlayButton();
            }
        });
    }

    @Override
    public void l() {
        // Hides W and restarts e from position 0 without calling the base method. Nothing happens
        // to e when it is null.
        W.setVisibility(View.GONE);
        if (e != null) {
            e.seekTo(0);
            e.start();
        }
    }

    /**
     * Loads coverImageUrl into W, cropped to fill the view.
     */
    public void setCoverImageUrl(String coverImageUrl) {
        W.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Context context = getContext();
        ImageView imageView = W;
        m.g.a.b.d(context)
                .j()
                .F(coverImageUrl)
                .a(new g_2()
                        .c()
                        .s(true)
                        .f(k_2.a_4)
                        .t(new m.n.a.a.u.b(context, 5, 6), true))
                .E(imageView);
    }
}
