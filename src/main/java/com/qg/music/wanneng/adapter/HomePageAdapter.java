/*
 * Fragment pager with one HomeChildFragment per entry in types; each fragment gets its type as an
 * argument and is titled from a fixed two-entry title list.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.fragment.HomeChildFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HomePageAdapter extends FragmentPagerAdapter {

    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("动态壁纸","静态壁纸"));
    public HashMap<Integer,Fragment> fragments = new HashMap<>();
    public int count;

    public HomePageAdapter(FragmentManager fm,ArrayList<Integer>types) {

        super(fm);
        // The page count is captured here, so entries added to types later do not change it.
        count=types.size();
        this.types=types;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));

        // Arguments are set only when the fragment is first made, and the instance is then cached
        // for that position.
        if (fragment == null) {
            fragment = new HomeChildFragment();
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles has two entries, so only positions 0 and 1 have a title.
        return titles.get(position) + "";
    }

}
