/*
 * Runs a search screen with two states: a landing view inside scrollView, and a result view
 * (ll_result) holding a tabbed pager of result fragments. The landing view shows saved history,
 * fixed hot keywords and a recommended-music list. onCreate wires each landing list to a listener
 * object that receives this activity, then starts the recommended-music request. showSearchResult
 * switches to the result view: on first use it builds the pager, and after that it re-runs the
 * visible tab's search. handleBack, reached from the back key and the bound back button, switches
 * back or closes, and onOperation and onActivityResult share one lazily created
 * WallpaperAdController.
 */
package com.qg.music.wanneng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.R;
import com.qg.music.wanneng.adapter.SearchRankMusicAdapter;
import com.qg.music.wanneng.adapter.SearchResultAdapter;
import com.qg.music.wanneng.bean.SetOperationBean;
import com.qg.music.wanneng.fragment.SearchMusicFragment;
import com.qg.music.wanneng.fragment.SearchVideoFragment;
import com.qg.music.wanneng.net.ServerApi;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.WallpaperAdController;
import app.callbacks.SetOperationListener;
import app.ring.select.HashStringAdapter;
import app.ring.select.StringListAdapter;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.listeners.SearchHistoryItemClickListener;
import app.ui.listeners.SearchHotItemClickListener;
import app.ui.listeners.SearchItemClickListener;
import app.ui.listeners.SearchResultListener;
import app.ui.listeners.SearchTabSelectListener;
import app.ui.listeners.SearchTipClickListener;

/**
 * Implements SetOperationListener, so any code holding this activity can route a set request into
 * onOperation.
 */
public class SearchActivity extends AppCompatActivity implements SetOperationListener {

    /**
     * The view fields are public because the generated SearchActivity_ViewBinding assigns them
     * directly, and ButterKnife cannot inject private fields.
     */
    @BindView(com.qg.music.wanneng.R.id.et_content)
    public EditText editText;
    @BindView(com.qg.music.wanneng.R.id.gv_history)
    public GridView gv_history;
    @BindView(com.qg.music.wanneng.R.id.img_deleteHistory)
    public ImageView img_deleteHistory;
    @BindView(com.qg.music.wanneng.R.id.gv_hot)
    public GridView gv_hot;
    @BindView(com.qg.music.wanneng.R.id.rv_rank)
    public RecyclerView rv_rank;
    @BindView(com.qg.music.wanneng.R.id.ll_history)
    public LinearLayout ll_history;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(com.qg.music.wanneng.R.id.ll_result)
    public LinearLayout ll_result;
    @BindView(com.qg.music.wanneng.R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(com.qg.music.wanneng.R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Stays null when no history is saved; otherwise it is an ArrayList copy of the split string,
     * so it can grow or shrink, unlike the fixed-size list Arrays.asList returns.
     */
    public ArrayList<String> searchHistory;

    public StringListAdapter historyAdapter;
    /**
     * Hot keywords are this fixed in-code list, not loaded from the server.
     */
    public String[] hotWords = new String[]{"可能","人间烟火","簇拥烈日的花","小城夏天","深海回响","给你一瓶魔法药水","缺氧","故事终章"};
    public HashStringAdapter hotAdapter;
    public SearchRankMusicAdapter rankAdapter;
    /**
     * Stays 2 when the launching Intent has no extras; it also chooses which result tab opens
     * first.
     */
    public int fromType = 2;// 2: 音乐; 其他: 视频
    /**
     * True only while the result view is visible; handleBack reads it to choose between going back
     * to the landing view and finishing.
     */
    public boolean showingResult = false;
    /**
     * Null until the first showSearchResult call; its being non-null is what marks the pager and
     * tabs as already built.
     */
    public SearchResultAdapter resultAdapter = null;
    /**
     * Created on the first onOperation and reused; onActivityResult retries only when it exists.
     */
    public WallpaperAdController operationHelper = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans instead of resizing when the keyboard opens and keeps the keyboard hidden at start;
        // the decor flags let the layout draw under the transparent status bar.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        setContentView(com.qg.music.wanneng.R.layout.activity_search);
        // Must follow setContentView, because the binding finds every view in the inflated layout;
        // all view fields are null before this call.
        ButterKnife.bind(this);

        // With extras present, fromType 2 selects the music hint and any other value selects the
        // video hint.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = (int) getIntent().getExtras().get("fromType");
            if (fromType == 2) {
                editText.setHint("输入关键词，探寻更多优质音乐...");
            } else {
                editText.setHint("输入关键词，探寻更多优质视频...");
            }
        }

        editText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // History is stored as one comma-joined string under "SearchHistory". For example, "a,b"
        // becomes [a, b] and the history block is shown, while a missing or empty value hides the
        // block.
        String searchStr = getSharedPreferences("JUZHEN_WALLPAPER_NEW_DATA", Context.MODE_PRIVATE)
                .getString("SearchHistory", null);
        if (!TextUtils.isEmpty(searchStr)) {
            searchHistory = new ArrayList<>(Arrays.asList(searchStr.split(",")));
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        // Created in both branches, so searchHistory may still be null here.
        historyAdapter = new StringListAdapter(this, searchHistory);

        img_deleteHistory.setOnClickListener(new SearchTipClickListener(this));
        gv_history.setAdapter(historyAdapter);
        gv_history.setOnItemClickListener(new SearchHistoryItemClickListener(this));

        hotAdapter = new HashStringAdapter(this, hotWords);
        gv_hot.setAdapter(hotAdapter);
        gv_hot.setOnItemClickListener(new SearchHotItemClickListener(this));

        // Starts empty; the rows come from the request started below.
        rankAdapter = new SearchRankMusicAdapter(new ArrayList<>());
        rv_rank.setLayoutManager(new LinearLayoutManager(this));
        rv_rank.setAdapter(rankAdapter);
        rankAdapter.onItemClickListener = new SearchItemClickListener(this);

        // Asynchronous: the recommended list comes back through SearchResultListener, which holds
        // this activity.
        ServerApi.getRecommendMusicList(new SearchResultListener(this));

    }


    /**
     * Creates the ad controller on first use and passes the bean's resource id, path, operation
     * type and media type to showRewardVideo; unlike SearchMusicActivity, no storage permission is
     * checked first.
     */
    @Override
    public void onOperation(SetOperationBean bean) {
        if (operationHelper == null) {
            operationHelper = new WallpaperAdController(this);
        }
        operationHelper.showRewardVideo(bean.resourceId,
                bean.path,
                bean.operationType,
                bean.mediaType);
    }

    /**
     * Two-stage back. From the result view it shows the landing view again but leaves the pager
     * and adapter in place, so the next showSearchResult only reloads. From the landing view it
     * finishes.
     */
    public void handleBack() {
        if (showingResult) {
            showingResult = false;
            scrollView.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Returning true for the back key stops the default finish, so every back press goes through
     * handleBack; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static and given the activity explicitly, so listener classes that hold a SearchActivity can
     * call it.
     */
    public static void showSearchResult(SearchActivity context) {

        context.showingResult = true;
        context.scrollView.setVisibility(View.GONE);
        context.ll_result.setVisibility(View.VISIBLE);
        if (context.resultAdapter == null) {
            // Titles and fromTypes are paired by index: page 0 uses fromType 2 and page 1 uses 0,
            // so both lists must keep the same order.
            ArrayList<String> titles = new ArrayList<>();
            titles.add("铃声");
            titles.add("壁纸");

            ArrayList<Integer> fromTypes = new ArrayList<>(Arrays.asList(2, 0));

            context.resultAdapter = new SearchResultAdapter(context.getSupportFragmentManager(), fromTypes, titles);
            context.viewPager.setAdapter(context.resultAdapter);
            context.tabLayout.setupWithViewPager(context.viewPager);
            // setupWithViewPager made one tab per adapter page, so getTabAt(i) matches page i.
            // Only the first tab starts with the selected style and a visible underline.
            for (int i = 0; i < context.resultAdapter.getCount(); i++) {
                TabLayout.Tab tab = context.tabLayout.getTabAt(i);
                tab.setCustomView(com.qg.music.wanneng.R.layout.item_search_tab);
                TextView name = tab.getCustomView().findViewById(com.qg.music.wanneng.R.id.te_hint);
                View line = tab.getCustomView().findViewById(com.qg.music.wanneng.R.id.view_line);
                if (i == 0) {
                    name.setTextAppearance(context, com.qg.music.wanneng.R.style.TabLayoutTextStyle_selected);
                    line.setVisibility(View.VISIBLE);
                } else {
                    name.setTextAppearance(context, com.qg.music.wanneng.R.style.TabLayoutTextStyle_no_selected);
                    line.setVisibility(View.GONE);
                }
                name.setText(context.resultAdapter.getPageTitle(i));
            }
            context.tabLayout.addOnTabSelectedListener(new SearchTabSelectListener(context));
            // With just two pages, a limit of 1 keeps both fragments alive.
            context.viewPager.setOffscreenPageLimit(1);
            // Opens the tab that matches the caller. For example, fromType 2 opens page 0 and
            // fromType 0 opens page 1.
            context.viewPager.setCurrentItem(context.fromType == 2 ? 0 : 1);
        } else {
            // Pager already built: only the visible page reloads. The position-based casts need
            // page 0 to be a SearchMusicFragment and page 1 a SearchVideoFragment, and a null
            // entry is skipped.
            if (context.viewPager.getCurrentItem() == 0) {
                SearchMusicFragment fragment = (SearchMusicFragment) context.resultAdapter.fragments.get(0);
                if (fragment != null) {
                    fragment.searchMusic();
                }
            } else {
                SearchVideoFragment fragment = (SearchVideoFragment) context.resultAdapter.fragments.get(1);
                if (fragment != null) {
                    fragment.loadSearchResults();
                }
            }
        }
    }

    /**
     * Request code 2002 retries the reward video, but only if a controller was created earlier;
     * every result still goes to the superclass first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002 && this.operationHelper != null) {
            this.operationHelper.retryRewardVideo();
        }
    }
}
