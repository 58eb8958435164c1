/*
 * Builds a ringtone screen with a scrollable tab strip over a ViewPager of category pages, a
 * hidden four-column category grid that mirrors the tabs, and a horizontal recommendation list
 * filled from the server. onCreateView binds views through ButterKnife and then calls initTabs,
 * which creates the page adapter, grid and listeners, so the bound views must exist before
 * initTabs runs. The tabs, pager and grid all read tabIds and tabTitles, and page selection keeps
 * the grid's highlighted entry in step with the pager. The AppPrefs.isOpen flag cuts the tab set
 * to two entries and blocks the category grid.
 */
package com.qg.music.wanneng.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.MusicRecommendAdapter;
import com.qg.music.wanneng.adapter.PopTabListAdapter;
import com.qg.music.wanneng.adapter.RingPageAdapter;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.WallpaperAdController;
import app.listeners.RingVisibleRectTask;
import app.listeners.RingItemClickListener;
import app.listeners.RingScrollListener;
import app.listeners.RingRecommendListener;
import app.listeners.RingCategoryTabListener;
import app.listeners.RingClickListener;
import app.listeners.RingRefreshClickListener;
import app.listeners.RingRetryClickListener;
import app.util.AppUtils2;
import app.util.AppPrefs;

public class RingFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy; unbinding sets every
     * bound view field back to null.
     */
    public Unbinder unbinder;
    public Rect visibleRect = new Rect();
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.rv_recommend)
    public RecyclerView rv_recommend;
    @BindView(R.id.img_rightMore)
    public ImageView img_rightMore;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.rv_custom)
    public RecyclerView rv_custom;
    @BindView(R.id.tv_download)
    public TextView tv_download;
    @BindView(R.id.tv_all)
    public TextView tv_all;
    @BindView(R.id.img_flag)
    public ImageView img_flag;

    /**
     * Index of the tab styled as selected when the tabs are first built; pendingIndex and
     * lastIndex also start from it.
     */
    public static final int defaultPosition = 0;
    public int pendingIndex = defaultPosition;
    public int lastIndex = defaultPosition;

    /**
     * Parallel lists: the title at index i labels the page whose id is at index i of tabIds, and
     * initTabs rebuilds both.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Integer> tabIds = new ArrayList<>();
    public PopTabListAdapter categoryAdapter;

    public RingPageAdapter pageAdapter;
    public MusicRecommendAdapter recommendAdapter;
    public LinearLayoutManager recommendLayoutManager;

    /**
     * Fills tabTitles and tabIds, builds the pager and the category grid from them, then styles
     * each tab and attaches the tab and page listeners.
     */
    public void initTabs() {
        tabTitles.clear();
        tabIds.clear();

        tabTitles = new ArrayList<>();
        // The twelve ids match the twelve titles in the else branch; the open branch replaces them
        // with ids 2 and 6, which sit at indices 3 and 7 of the full list, where the same two
        // titles appear.
        tabIds = new ArrayList<>(Arrays.asList(0, -1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
        if (AppPrefs.isOpen(requireContext())) {
            tabTitles.add("搞笑来电");
            tabTitles.add("起床铃");
            tabIds.clear();
            tabIds.add(2);
            tabIds.add(6);
        } else {
            tabTitles.add("最热");
            tabTitles.add("喜欢");
            tabTitles.add("抖音热歌");
            tabTitles.add("搞笑来电");
            tabTitles.add("古风");
            tabTitles.add("广场舞曲");
            tabTitles.add("欧美日韩");
            tabTitles.add("起床铃");
            tabTitles.add("情侣");
            tabTitles.add("热播影视");
            tabTitles.add("游戏动漫");
            tabTitles.add("粤语");
        }
        Log.d("dev", "changeOfTeenager: " + tabTitles.size());
        // Old tabs are dropped before setupWithViewPager, which creates one tab per adapter page,
        // labelled with the adapter's page titles.
        tabLayout.removeAllTabs();
        pageAdapter = new RingPageAdapter(getChildFragmentManager(), tabIds, tabTitles);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Four columns; the grid stays hidden until showCategories is called.
        rv_category.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        List<Pair<String, Integer>> categories = new ArrayList<>();
        // With twelve tabs the grid gets thirteen entries: tabs 0 to 2 at grid positions 0 to 2,
        // the collapse entry with id -2 at position 3, and tab i at position i+1 for i from 3 on.
        // With two tabs the loop never reaches 3, so no collapse entry is added.
        for (int i = 0; i < tabIds.size(); i++) {
            // the category grid holds a "collapse" entry at position 3
            if (i == 3) {
                categories.add(new Pair<>("收起", -2));
            }
            categories.add(new Pair<>(tabTitles.get(i), tabIds.get(i)));
        }

        categoryAdapter = new PopTabListAdapter(categories);
        categoryAdapter.onItemChildClickListener = new RingCategoryTabListener(this);
        rv_category.setAdapter(categoryAdapter);
        rv_category.setVisibility(View.GONE);

        // Custom views can only be set after setupWithViewPager, because that call creates the
        // tabs. The default tab gets 20sp bold text with its underline shown; the rest get 17sp
        // plain text with the underline hidden but still taking space.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.ring_item_tab_layout_tab);
            ImageView img_tabLine = tab.getCustomView().findViewById(R.id.img_tabLine);
            TextView tv_category = tab.getCustomView().findViewById(R.id.tv_category);
            if (i == defaultPosition) {
                tv_category.setSelected(true);
                tv_category.getPaint().setFakeBoldText(true);
                img_tabLine.setVisibility(View.VISIBLE);
                tv_category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                tv_category.setSelected(false);
                tv_category.getPaint().setFakeBoldText(false);
                img_tabLine.setVisibility(View.INVISIBLE);
                tv_category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
            tv_category.setText(pageAdapter.getPageTitle(i));
        }

        // Selecting a tab moves the pager, gives the tab the selected look, and hides rv_custom so
        // the pager is shown again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    ImageView img_tabLine = tab.getCustomView().findViewById(R.id.img_tabLine);
                    img_tabLine.setVisibility(View.VISIBLE);
                    TextView tv_category = tab.getCustomView().findViewById(R.id.tv_category);
                    tv_category.setSelected(true);
                    tv_category.getPaint().setFakeBoldText(true);
                    tv_category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }
                rv_custom.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView img_tabLine = tab.getCustomView().findViewById(R.id.img_tabLine);
                    img_tabLine.setVisibility(View.INVISIBLE);
                    TextView tv_category = tab.getCustomView().findViewById(R.id.tv_category);
                    tv_category.setSelected(false);
                    tv_category.getPaint().setFakeBoldText(false);
                    tv_category.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether from a swipe or a tab tap, asks WallpaperAdController
                // to show an insert ad.
                new WallpaperAdController(getActivity()).showInsertAd();
                // skip the "collapse" entry in the category grid
                if (position >= 3) {
                    // For example, page 5 maps to grid position 6, while pages 0 to 2 keep their
                    // index.
                    position += 1;
                }
                // A selectedPosition of -1 means no grid cell is highlighted yet, so there is no
                // old cell to redraw; otherwise the old cell is redrawn so only one cell appears
                // selected.
                int lastSelected = categoryAdapter.selectedPosition;
                if (lastSelected != -1) {
                    categoryAdapter.notifyItemChanged(lastSelected);
                }
                categoryAdapter.selectedPosition = position;
                categoryAdapter.notifyItemChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive: with twelve tabs the limit is 11 and with two it is 1. With a
        // single tab the pager's default limit is left as it is.
        if (tabTitles.size() > 1) {
            viewPager.setOffscreenPageLimit(tabTitles.size() - 1);
        }
    }

    /**
     * When isOpen is set, shows a toast and keeps the tab strip. Otherwise it swaps the strip,
     * tv_all and img_flag for the category grid, using INVISIBLE so that the header keeps its
     * height.
     */
    public final void showCategories() {
        if (AppPrefs.isOpen(requireContext())) {
            AppUtils2.showToast(requireContext(), "暂无更多");
            return;
        }
        rv_category.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);
        tv_all.setVisibility(View.INVISIBLE);
        img_flag.setVisibility(View.INVISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params declared on the layout's root are not
        // applied.
        View inflate = inflater.inflate(R.layout.ring_fragment_ring, null);
        // Binding must come before initTabs, which reads the bound views; ButterKnife fills them
        // through RingFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, inflate);
        initTabs();
        // Posted to tv_all, so the task runs on the UI thread after this method returns rather
        // than during view creation.
        tv_all.post(new RingVisibleRectTask(this));
        tv_download.setOnClickListener(RingClickListener.INSTANCE);
        img_flag.setOnClickListener(new RingRetryClickListener(this));
        tv_all.setOnClickListener(new RingRefreshClickListener(this));
        recommendLayoutManager = new LinearLayoutManager(getActivity());
        recommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_recommend.setLayoutManager(recommendLayoutManager);
        // The list starts empty, and the recommendation request below gets a listener that holds
        // this fragment.
        recommendAdapter = new MusicRecommendAdapter(new ArrayList<>());
        rv_recommend.setAdapter(recommendAdapter);
        recommendAdapter.onItemClickListener = new RingItemClickListener(this);
        rv_recommend.addOnScrollListener(new RingScrollListener(this));
        ServerApi.getRecommendMusicList(new RingRecommendListener(this));
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null and throws if called a second time, so nothing
        // may touch those views after this line.
        unbinder.unbind();
    }
}
