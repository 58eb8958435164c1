/*
 * Pages for the ring screen: one RingChildFragment per type code, with titles supplied by the
 * caller. Each fragment is created once per position, gets its type in its arguments and is cached
 * for reuse.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.fragment.RingChildFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class RingPageAdapter extends FragmentPagerAdapter {

    public int pageCount;
    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public RingPageAdapter(FragmentManager fm, ArrayList<Integer> types, ArrayList<String> titles) {
        super(fm);
        // The page count is fixed at construction, so later edits to types don't change getCount.
        pageCount = types.size();
        this.types = types;
        // titles needs at least as many entries as types, or getPageTitle throws for the extra
        // pages.
        this.titles = titles;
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
        // A bundle is made on every call, but only a newly created fragment receives it.
        if (fragment == null) {
            fragment = new RingChildFragment();
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position) + "";
    }
}
