package com.qg.music.wanneng.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.qg.music.wanneng.R;
import com.qg.music.wanneng.adapter.HomePageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.listeners.HomePageChangeListener;
import app.listeners.HomeTabSelectedListener;

/**
 * 主页 - 内嵌动态页和静态页
 */
public class HomeFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind.
     */
    @BindView(R.id.m_tab_layout)
    public TabLayout tabLayout;

    //ViewPager
    @BindView(R.id.v_pager)
    public ViewPager viewPager;

    public HomePageAdapter pageAdapter;

    public Unbinder unbinder;

    /**
     * Selects which child onResume and onHiddenChanged replay.
     */
    public int currentIndex = 0;

    /**
     * Guards onHiddenChanged so child calls happen only after the view exists.
     */
    public boolean isCreated = false;

    public boolean isHidden = false;

    public HomeFragment() {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, null);

        unbinder = ButterKnife.bind(this, view);



        isCreated = true;


        List<String> titles = new ArrayList<>();
        titles.add("动态壁纸");
        titles.add("静态壁纸");

        // The adapter is built from this list, not from titles, so the tab loop runs
        // pageAdapter.getCount() times.
        List<Integer> fragments = new ArrayList<>(Arrays.asList(0));

        pageAdapter = new HomePageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);


        // getTabAt is bounded by getCount after setupWithViewPager, so each tab exists. The first
        // tab gets the selected style.
        for (int i = 0; i < pageAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.simple_tab_layout);
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            if (i == 0) {
                title.setTextAppearance(getActivity(), R.style.NewsTabText_Selected);
            } else {
                title.setTextAppearance(getActivity(), R.style.NewsTabText);
            }
            title.setText(pageAdapter.getPageTitle(i));
        }

        tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));

        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The limit follows titles, not the adapter: 2 titles give a limit of 1.
        if (titles.size() > 1) {
            viewPager.setOffscreenPageLimit(titles.size() - 1);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls tabLayout and viewPager. A second unbind on the same Unbinder throws.
        unbinder.unbind();
        isCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isCreated && isVisibleToUser) {
            System.out.println("isVisibleToUser===========" + isVisibleToUser);
        }
        System.out.println("isCreate=====" + isCreated + "isVisibleToUser===========" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("isCreate=====" + isCreated + "hidden===========" + hidden);
        isHidden = hidden;
        if (isCreated && hidden) {
            // Hiding makes the same Jzvd.goOnPlayOnPause() call as onPause. Showing again replays the
            // current child's item.
            Jzvd.goOnPlayOnPause();
        } else if (isCreated && !hidden) {

            // The cast requires a HomeChildFragment at currentIndex. A null entry is skipped.
            HomeChildFragment childFragment = (HomeChildFragment) pageAdapter.fragments.get(currentIndex);

            if (childFragment != null) {
                childFragment.refreshCurrentItem();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden does not replay the child.
        if (!isHidden) {
            HomeChildFragment childFragment = (HomeChildFragment) pageAdapter.fragments.get(currentIndex);
            if (childFragment != null) {
                childFragment.refreshCurrentItem();
            }
        }
    }
}
