/*
 * Pages for the collection screen. The page count is the size of the type list given at
 * construction, and each page's fragment gets its type code and the history flag in its arguments.
 * Page 0 is built as a ring collection page and every other page as a wallpaper collection page.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.fragment.MyCollectRingFragment;
import com.qg.music.wanneng.fragment.MyCollectWallpaperFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MyCollectAdapter extends FragmentPagerAdapter {

    /**
     * Handed to each page under the key "isFromHistory".
     */
    public boolean fromHistory = false;
    public int pageCount;
    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("", ""));
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public MyCollectAdapter(FragmentManager fm, ArrayList<Integer> types, boolean fromHistory) {
        super(fm);
        this.fromHistory = fromHistory;
        // The count is fixed here, so later edits to types don't change getCount.
        pageCount = types.size();
        this.types = types;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));
        bundle.putBoolean("isFromHistory", fromHistory);

        // A ring page is created only when nothing is cached for position 0. In every other case,
        // including a cached entry, a new wallpaper page is created and replaces the cached one.
        if (fragment == null && position < 1) {//铃声
            fragment = new MyCollectRingFragment();
            fragment.setArguments(bundle);
        } else {//壁纸
            fragment = new MyCollectWallpaperFragment();
            fragment.setArguments(bundle);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // titles holds two entries, both empty, so both tabs show no text.
        return titles.get(position) + "";
    }
}
