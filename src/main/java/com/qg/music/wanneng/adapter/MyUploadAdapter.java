/*
 * Pages for the uploads screen, one per entry in the type list. Pages 0 and 1 are wallpaper upload
 * lists and any later page is a ring list, each getting its type code in its arguments. Fragments
 * are cached by position and reused on later calls.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.fragment.MyCollectRingFragment;
import com.qg.music.wanneng.fragment.MyUploadResourcesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MyUploadAdapter extends FragmentPagerAdapter {
    public int pageCount;
    public ArrayList<Integer> types = new ArrayList<>();
    /**
     * There are exactly three titles, so more than three types makes getPageTitle throw
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("动态壁纸", "静态壁纸", "铃声"));
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public MyUploadAdapter(FragmentManager fm, ArrayList<Integer> types) {
        super(fm);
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
        // The bundle is built on every call but is attached only to a newly created fragment; a
        // cached fragment keeps its original arguments.
        if (fragment == null && position < 2) {//壁纸(动态、静态)
            fragment = new MyUploadResourcesFragment();
            fragment.setArguments(bundle);
        } else if (fragment == null) {//铃声
            fragment = new MyCollectRingFragment();
            fragment.setArguments(bundle);
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position) + "";
    }
}
