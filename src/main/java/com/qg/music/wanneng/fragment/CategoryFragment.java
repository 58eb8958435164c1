/*
 * Shows categories both as a scrollable tab bar over a view pager and as a grid pop-up of the same
 * categories, keeping the two in step. Type 0 uses one of two fixed category lists, picked by
 * AppPrefs.isOpen; any other type uses the avatar list. setupTabs feeds the chosen list to
 * CategoryAdapter for the pager and to PopTabListAdapter for the grid. The grid gets an extra
 * entry at index 3, so grid positions from 3 on are one ahead of pager positions. Picking a grid
 * entry moves the pager; a page change updates the grid's selected entry and calls showInsertAd;
 * the tab listener restyles selected and unselected tabs.
 */
package com.qg.music.wanneng.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.CategoryAdapter;
import com.qg.music.wanneng.adapter.PopTabListAdapter;
import com.qg.music.wanneng.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.music.wanneng.bean.CategoryBean;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.WallpaperAdController;
import app.listeners.CategoryClickListener;
import app.listeners.CategoryMoreClickListener;
import app.util.AppPrefs;

public class CategoryFragment extends Fragment {

    /**
     * All six bound fields are filled by CategoryFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and set to null again by unbind.
     */
    @BindView(R.id.tab_layout_of_dynamic)
    public TabLayout tabLayoutOfDynamic;
    @BindView(R.id.view_pager_of_dynamic)
    public ViewPager viewPagerOfDynamic;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.tv_all)
    public TextView tv_all;
    @BindView(R.id.img_flag)
    public ImageView img_flag;
    @BindView(R.id.rv_custom)
    public RecyclerView rv_custom;
    public PopTabListAdapter popTabAdapter;
    /**
     * Used for type 0 when AppPrefs.isOpen is false; the pager and the grid both follow this
     * order, and an entry's id is what the grid pairs with its name.
     */
    public ArrayList<CategoryBean> categories = new ArrayList<>(Arrays.asList(new CategoryBean(4, "美女", 0),
            new CategoryBean(-1, "喜欢", 0),
            new CategoryBean(2, "炫酷", 0),
            new CategoryBean(3, "风景", 0),
            new CategoryBean(1, "简约", 0),
            new CategoryBean(5, "明星", 0),
            new CategoryBean(6, "动漫", 0),
            new CategoryBean(7, "宠物", 0),
            new CategoryBean(8, "游戏", 0)));
    /**
     * Used for type 0 when AppPrefs.isOpen is true.
     */
    public ArrayList<CategoryBean> loggedInCategories = new ArrayList<>(Arrays.asList(new CategoryBean(1, "简约", 0),
            new CategoryBean(-1, "喜欢", 0),
            new CategoryBean(6, "动漫", 0),
            new CategoryBean(7, "宠物", 0)));

    /**
     * Used for every type other than 0, whatever AppPrefs.isOpen returns.
     */
    public ArrayList<CategoryBean> avatarCategories = new ArrayList<>(Arrays.asList(
            new CategoryBean(1, "头像"),
            new CategoryBean(2, "抽象"),
            new CategoryBean(3, "简约"),
            new CategoryBean(4, "动漫"),
            new CategoryBean(5, "可爱"),
            new CategoryBean(6, "美女"),
            new CategoryBean(7, "明星"),
            new CategoryBean(8, "影视"),
            new CategoryBean(9, "情侣")
    ));
    public Unbinder unbinder;
    public int type = 0;//代表视频

    /**
     * Holds tv_all's on-screen rectangle once the posted runnable has run; until then it is empty.
     */
    public Rect tabRect = new Rect();
    public CategoryAdapter pagerAdapter;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            type = (int) getArguments().get("type");
        }

        View getView = tv_all;
        // Posted so the rectangle is read after tv_all has been laid out; read straight away it
        // would not yet have a position.
        getView.post(new Runnable() {
            @Override
            public void run() {
                tv_all.getGlobalVisibleRect(tabRect);
            }
        });


        tv_all.setOnClickListener(new CategoryClickListener(this));
        img_flag.setOnClickListener(new CategoryMoreClickListener(this));
        setupTabs();
        return view;
    }

    public void setupTabs() {
        boolean isOpen = AppPrefs.isOpen(requireContext());
        ArrayList<CategoryBean> categoryList = new ArrayList<>();

            if (type == 0)
                categoryList.addAll(isOpen ? loggedInCategories : categories);
            else
                categoryList.addAll(avatarCategories);
        rv_category.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        ArrayList<Pair<String, Integer>> tabData = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            // A fixed entry with id -2 is inserted before the fourth category. For example,
            // categories A,B,C,D give grid entries A,B,C,(-2),D. Lists with fewer than four
            // categories get no extra entry.
            if (i == 3) {
                tabData.add(new Pair("收起", -2));
            }
            tabData.add(new Pair(categoryList.get(i).getName(), categoryList.get(i).getId()));
        }
        popTabAdapter = new PopTabListAdapter(tabData);
        popTabAdapter.onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Grid index 3 is the extra entry: it only hides the grid and brings the tab bar
                // back, without changing the page.
                if (i == 3) {
                    rv_category.setVisibility(View.GONE);
                    tabLayoutOfDynamic.setVisibility(View.VISIBLE);
                    tv_all.setVisibility(View.VISIBLE);
                    img_flag.setVisibility(View.VISIBLE);

                    return false;
                }
                int position = i;
                // Undoes the shift from the extra entry: grid index 4 maps to pager page 3, while
                // indexes 0 to 2 map unchanged.
                if (i >= 3) {
                    position -= 1;
                }
                viewPagerOfDynamic.setCurrentItem(position);
                rv_category.setVisibility(View.GONE);
                tabLayoutOfDynamic.setVisibility(View.VISIBLE);
                tv_all.setVisibility(View.VISIBLE);
                img_flag.setVisibility(View.VISIBLE);
                // Unlike the index-3 branch, choosing a category also hides rv_custom.
                rv_custom.setVisibility(View.GONE);
                return false;
            }
        };

        rv_category.setAdapter(popTabAdapter);
        // The grid starts hidden; showCategoryList reveals it.
        rv_category.setVisibility(View.GONE);

        // Clears tabs left by any earlier call before the pager's pages are mirrored into new
        // tabs.
        tabLayoutOfDynamic.removeAllTabs();
        pagerAdapter = new CategoryAdapter(getChildFragmentManager(), categoryList, type);
        viewPagerOfDynamic.setAdapter(pagerAdapter);
        tabLayoutOfDynamic.setupWithViewPager(viewPagerOfDynamic);
        for (int i = 0; i < tabLayoutOfDynamic.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutOfDynamic.getTabAt(i);
            // Each tab gets a custom view. Tab 0 starts styled as selected (bold, 20sp, icon
            // shown) and the rest as unselected (17sp, icon hidden), since the listener below only
            // fires on later changes.
            tab.setCustomView(R.layout.item_viewpager_tab);
            ImageView icon = tab.getCustomView().findViewById(R.id.icon);
            TextView title = tab.getCustomView().findViewById(R.id.title);
            if (i == 0) {
                title.setSelected(true);
                title.getPaint().setFakeBoldText(true);
                icon.setVisibility(View.VISIBLE);
                title.setTextSize(Dimension.SP, 20);
            } else {
                title.setSelected(false);
                title.getPaint().setFakeBoldText(false);
                icon.setVisibility(View.INVISIBLE);
                title.setTextSize(Dimension.SP, 17);
            }
            title.setText(pagerAdapter.getPageTitle(i));
        }
        tabLayoutOfDynamic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the chosen tab; setupWithViewPager already links the two, so
                // this is repeated on purpose alongside the restyling.
                viewPagerOfDynamic.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                    icon.setVisibility(View.VISIBLE);
                    TextView title = tab.getCustomView().findViewById(R.id.title);
                    title.setSelected(true);
                    title.getPaint().setFakeBoldText(true);
                    title.setTextSize(Dimension.SP, 20);
                }
                showViewPager();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                    icon.setVisibility(View.INVISIBLE);
                    TextView title = tab.getCustomView().findViewById(R.id.title);
                    title.setSelected(false);
                    title.getPaint().setFakeBoldText(false);
                    title.setTextSize(Dimension.SP, 17);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPagerOfDynamic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {


                // The pop-up list has an extra "collapse" entry at index 3
                if (position >= 3) {
                    position += 1;

                }
                // The previously selected grid entry is redrawn first so its highlight goes; -1
                // means nothing has been selected yet. For example, moving from page 2 to page 3
                // redraws grid entry 2 and then entry 4.
                int i = popTabAdapter.selectedPosition;
                if (i != -1) {
                    popTabAdapter.notifyItemChanged(i);
                }
                popTabAdapter.selectedPosition = position;
                popTabAdapter.notifyItemChanged(position);
                // A new controller is created and showInsertAd is called on every page change,
                // including ones started from the grid.
                new WallpaperAdController(getActivity()).showInsertAd();

            }
        });
        tabLayoutOfDynamic.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPagerOfDynamic.setCurrentItem(0);
    }


    /**
     * The tab bar and its two controls become INVISIBLE rather than GONE, so they keep their space
     * while the grid is shown.
     */
    public void showCategoryList() {
        rv_category.setVisibility(View.VISIBLE);
        tabLayoutOfDynamic.setVisibility(View.INVISIBLE);
        tv_all.setVisibility(View.INVISIBLE);
        img_flag.setVisibility(View.INVISIBLE);
    }

    /**
     * Called on every tab selection; it hides rv_custom and makes sure the pager is visible.
     */
    private void showViewPager()
    {
        rv_custom.setVisibility(View.GONE);
        viewPagerOfDynamic.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();

    }
}
