/*
 * Shows a vertically paged feed of media items of one content type, read from the "type" argument,
 * in a ViewPager2 backed by MediaAdFragmentAdapter over the mediaList field. For type 0, an item
 * cached as JSON in shared preferences is placed first before any request is made. Items are
 * requested through ServerApi with a HomeChildDataListener that is given this fragment: once on
 * creation, again on pull-to-refresh, and again whenever the last page is selected. Selecting a
 * page sets currentPosition, which the download and set-as-wallpaper buttons read, plays that
 * item, counts page changes for interstitial ads and reports video views. A side panel,
 * slideLayout, is slid by animateSlide and shown or hidden by the app config.
 */
package com.qg.music.wanneng.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MediaAdFragmentAdapter;
import com.qg.music.wanneng.bean.EB_SetRing;
import com.qg.music.wanneng.bean.MediaDetailsInfo;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.net.ServerApi;

import util.ScreenUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.ads.WallpaperAdController;
import app.callbacks.SetOperationListener;
import app.listeners.HomeChildAnimationListener;
import app.listeners.HomeChildDataListener;
import app.util.AppPrefs;
import app.util.AppUtils2;

/**
 * 首页中的子fragment，分别是动态页和静态页
 */
public class HomeChildFragment extends Fragment {

    /**
     * Both containers are switched in onPageSelected according to the selected item's layout type.
     */
    public RelativeLayout imageContainer;
    public RelativeLayout videoContainer;
    public ViewPager2 viewPager;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter receives this same list instance, and every index used by the buttons and the
     * page callback points into it.
     */
    public ArrayList<MediaDetailsInfo> mediaList = new ArrayList<>();
    public MediaDetailsInfo firstInfo;
    /**
     * Stays -1 until the first onPageSelected call that finds a non-empty list.
     */
    public int currentPosition = -1;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Defaults to 0 when no arguments are set; 0 enables the cached first item and the video
     * release on refresh.
     */
    public int type;
    public MediaAdFragmentAdapter adapter;
    /**
     * True while the pager rests on a page, and false once a scroll has moved more than half the
     * pager height.
     */
    public boolean atTop = true;

    //动画数据
    public boolean slideLeft = true;
    /**
     * Zero means animateSlide has not yet recorded the panel's laid-out left edge; slideLeft,
     * declared above, picks the direction of the next slide.
     */
    public int originLeft;
    public View toggleView;
    public RelativeLayout slideLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_child, null);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        viewPager = view.findViewById(R.id.v_pager);
        imageContainer = view.findViewById(R.id.rl_big_image_container);
        videoContainer = view.findViewById(R.id.rl_videoplayer_container);
        ImageView image = view.findViewById(R.id.iv_list_item_img);

        slideLayout = view.findViewById(R.id.content_splash_layout);
        toggleView = view.findViewById(R.id.btn_toggle);
        // The first click always slides the panel; each later click adds two to clickCount, so it
        // never equals 2 again, and slides the panel only when System.currentTimeMillis() is odd.
        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount == 1) {
                    animateSlide(HomeChildFragment.this);
                } else {
                    clickCount++;
                    if (clickCount == 2) {
                        getActivity();
                    } else {
                        if (System.currentTimeMillis() % 2 == 0) {
                            getActivity();
                        } else {
                            animateSlide(HomeChildFragment.this);
                        }
                    }
                }
            }
        });

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        if (type == 0) {
            // A missing or empty "homeFirstData" value leaves firstInfo null and the list empty
            // until the first request result arrives.
            SharedPreferences preferences = getActivity()
                    .getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE);
            String value = preferences.getString("homeFirstData", null);
            firstInfo = TextUtils.isEmpty(value)
                    ? null : AppUtils2.fromJson(value, MediaDetailsInfo.class);

            if (firstInfo != null) {
                mediaList.add(firstInfo);
            }
        }

        // Reads mediaList at currentPosition, so it relies on a page having been selected. The
        // host activity must implement SetOperationListener or the cast throws. Without both
        // storage permissions it requests them with code 0, which is handled in
        // onRequestPermissionsResult.
        view.findViewById(R.id.fragment_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaDetailsInfo info = mediaList.get(currentPosition);
                int type = HomeChildFragment.this.type;
                if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    AppPrefs.saveVideoHistory(getActivity(), info);

                    ((SetOperationListener) (getActivity())).onOperation(new SetOperationBean(info.getId(), info.getImgUrl(), 2, type));
                } else {
                    //申请读取和写入权限
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            }
        });

        // Unlike the download button, this one checks no permission; it records the item in
        // history and posts EB_SetRing with code 8 to the default EventBus.
        view.findViewById(R.id.fragment_set_as_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPrefs.saveVideoHistory(getActivity(), mediaList.get(currentPosition));
                EventBus.getDefault().post(new EB_SetRing(mediaList.get(currentPosition).getId(), mediaList.get(currentPosition).getImgUrl(), 8));
            }
        });


        // The adapter is given this fragment and the shared mediaList.
        adapter = new MediaAdFragmentAdapter(getActivity(), this, mediaList, type);
        viewPager.setAdapter(adapter);

        //预加载的页面数量
        viewPager.setOffscreenPageLimit(5);
        //滑动方向
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                System.out.println("移动=======state" + state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While slideLeft is false, each scroll callback calls animateSlide, which moves
                // the panel from -90dp back to its laid-out position.
                if (!slideLeft) {
                    animateSlide(HomeChildFragment.this);
                }
                // Example: with a pager height of 1920px, an offset of 1000px passes 960 and
                // clears atTop, and an offset of 0 sets it again.
                if (positionOffsetPixels == 0) {
                    atTop = true;
                } else if (positionOffsetPixels > viewPager.getHeight() / 2) {
                    if (atTop) {
                        atTop = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // An empty list leaves currentPosition and pageChangeCount untouched.
                if (mediaList.size() == 0) {
                    return;
                }
                // Only a move to a new position is counted, so the first selection, from -1 to 0,
                // counts as one.
                if (currentPosition != position) {
                    pageChangeCount++;
                }
                currentPosition = position;
                adapter.playCurrent(position);
                // Shows an interstitial on every Nth page change, where N is getForceAdICount().
                // With N = 3, ads appear at counts 3, 6 and 9. A value of 0 makes the modulo throw
                // ArithmeticException.
                if (pageChangeCount % AppPrefs.getAppConfig(getActivity()).getForceAdICount() == 0) {
                    new WallpaperAdController(getActivity()).showInsertAd();
                }
                System.out.println("onPageSelected===" + position);

                // Reaching the last item issues the same request as a refresh, to load more items
                // of this type.
                if (currentPosition == mediaList.size() - 1) {
                    ServerApi.getResourceListByType(type, new HomeChildDataListener(HomeChildFragment.this));
                }
                if (position + 1 < mediaList.size()
                        && mediaList.get(position + 1).getLayoutType() == 0) {
                    String url = mediaList.get(position + 1).getMovUrl();
                    if (!TextUtils.isEmpty(url)) {
                        url.startsWith("http");
                    }
                }

                //上报视频播放量
                if (mediaList.get(position).getLayoutType() == 0) {
                    // Only layout type 0 items are reported, with the type passed as a string.
                    ServerApi.postServerWatch(type + "", mediaList.get(position).getId());
                }
                // Layout type 0 marks a video item: its container is shown, and it is hidden for
                // any other type.
                videoContainer.setVisibility(mediaList.get(position).getLayoutType() == 0 ? View.VISIBLE : View.GONE);
                imageContainer.setVisibility(mediaList.get(position).getLayoutType() != 0 ? View.GONE : View.VISIBLE);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (type == 0) {
                    // For the video type, all Jzvd players are released before the list is
                    // reloaded.
                    Jzvd.releaseAllVideos();
                }
                ServerApi.getResourceListByType(type, new HomeChildDataListener(HomeChildFragment.this));

            }
        });

        ServerApi.getResourceListByType(type, new HomeChildDataListener(this));
        // Re-checks the panel's visibility two seconds after creation. onDestroyView removes this
        // callback so it cannot touch slideLayout after the view is gone.
        adHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateAdVisibility();
            }
        }, 2000);
        return view;
    }

    /**
     * Counts clicks on the toggle button; each click after the first adds two.
     */
    public int clickCount = 0;//点击次数

    /**
     * Counts selections that moved to a new page; it is the dividend for the ad interval in
     * onPageSelected.
     */
    public int pageChangeCount = 0;

    private final Handler adHandler = new Handler(Looper.getMainLooper());

    /**
     * A config value of 1 hides the panel; any other value shows it and makes it clickable. Runs
     * two seconds after creation and on every onResume.
     */
    public final void updateAdVisibility() {
        if (AppPrefs.getAppConfig(getActivity()).getValue() != 1) {
            slideLayout.setVisibility(View.VISIBLE);
            slideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity();
                }
            });
        } else {
            slideLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 comes from the download button. Only the first result is checked, which belongs
        // to WRITE_EXTERNAL_STORAGE, the first permission requested. An empty array, as with a
        // cancelled request, does nothing. On denial, the app's system settings page is opened.
        if (requestCode == 0) {
            if (permissions.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show();
                    //启动应用的设置
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        }
    }

    /**
     * 刷新动态页
     */
    public void refreshCurrentItem() {
        // HomeFragment calls this when it is resumed or shown again; currentPosition may still be
        // -1 if no page has been selected.
        adapter.playCurrent(currentPosition);
    }


    /**
     * 动态的将右下角图片隐藏
     */
    public static void animateSlide(HomeChildFragment fragment) {

        // The left edge is read only once, while originLeft is still zero.
        if (fragment.originLeft == 0) {
            fragment.originLeft = fragment.slideLayout.getLeft();
            int endLeft = fragment.slideLayout.getRight();
            int endTop = fragment.slideLayout.getTop();
            int endBottom = fragment.slideLayout.getBottom();
        }

        // With slideLeft true, the X offset goes from 0 to -90dp, moving the panel left; with
        // false, it goes from -90dp back to 0.
        float start = fragment.slideLeft ? 0.0f : -ScreenUtils.dp2px(fragment.getActivity(), 90);
        float end = fragment.slideLeft ? -ScreenUtils.dp2px(fragment.getActivity(), 90) : 0.0f;
        TranslateAnimation anim = new TranslateAnimation(start, end, 0, 0);
        anim.setInterpolator(new LinearInterpolator());// 设置动画插入器
        anim.setRepeatCount(0);// 设置动画不重复播放
        anim.setDuration(200);// 设置动画播放的时间
        // A view animation only shifts the drawing, so getLeft() still reports the laid-out
        // position after the panel has moved.
        anim.setFillAfter(true);// 动画播放完成后，设置控件的位置为动画播放后的位置

        fragment.slideLayout.startAnimation(anim);


        // startAnimation only schedules the animation for the next frame, so a listener set right
        // after it still receives the start and end callbacks.
        anim.setAnimationListener(new HomeChildAnimationListener(fragment));


    }

    @Override
    public void onDestroyView() {
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
