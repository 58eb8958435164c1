/*
 * Shows two tabbed pages backed by MyCollectAdapter, as a collection or, when the intent's
 * isFromHistory flag is set, as a download history. The title and background drawable follow that
 * flag. BaseActivity supplies the layout through getLayoutId and calls initView to set everything
 * up. Operations that reach onOperation lazily create one WallpaperAdController and ask it to show
 * a rewarded video for the item. A later activity result with request code 2002 makes that same
 * controller retry.
 */
package com.qg.music.wanneng.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MyCollectAdapter;
import app.ads.WallpaperAdController;
import com.qg.music.wanneng.base.BaseActivity;
import com.qg.music.wanneng.bean.SetOperationBean;
import app.callbacks.SetOperationListener;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCollectActivity extends BaseActivity implements SetOperationListener {
    @BindView(R.id.img_bg)
    public ImageView img_bg;
    public MyCollectAdapter pagerAdapter;
    public WallpaperAdController collectPresenter = null;
    public boolean fromHistory = false;
    public int startIndex = 0;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        // Without extras the screen opens on page 0 in collection mode, since startIndex and
        // fromHistory keep their defaults.
        if (getIntent().getExtras() != null) {
            this.startIndex = getIntent().getExtras().getInt("index");
            this.fromHistory = getIntent().getExtras().getBoolean("isFromHistory");
        }
        setTitleText(this.fromHistory ? "我的下载" : "我的收藏");
        this.img_bg.setImageResource(this.fromHistory ? R.drawable.selector_download_tab : R.drawable.selector_collect_tab);
        // The adapter receives the values 2 and 0 in page order, so position 0 is given 2 and
        // position 1 is given 0.
        ArrayList<Integer> list = new ArrayList<>(Arrays.asList(new Integer[]{2, 0}));
        this.pagerAdapter = new MyCollectAdapter(getSupportFragmentManager(), list, this.fromHistory);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyCollectActivity.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The background image is selected only on the second page, so its selector
                // drawable shows one state for position 0 and another for position 1.
                MyCollectActivity.this.img_bg.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        this.viewPager.setOffscreenPageLimit(2);
        // Called after the adapter and listeners are in place. A start index of 1 fires
        // onPageSelected and selects the background, while index 0 is already current, fires
        // nothing and leaves it unselected.
        this.viewPager.setCurrentItem(this.startIndex);
    }

    @Override
    public void onOperation(SetOperationBean bean) {
        // Created on first use and then reused, so onActivityResult retries on the same controller
        // that started the video.
        if (this.collectPresenter == null) {
            this.collectPresenter = new WallpaperAdController(this);
        }
        this.collectPresenter.showRewardVideo(bean.resourceId, bean.path, bean.operationType, bean.mediaType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check ignores results that arrive before any operation has created the
        // controller.
        if (requestCode == 2002 && this.collectPresenter != null) {
            this.collectPresenter.retryRewardVideo();
        }
    }
}
