/*
 * Supplies the pages of a tabbed search result pager. Each position maps to a type code from the
 * types list. getItem builds, caches by position and returns a music fragment for code 2, or a
 * video fragment for any other code, and gives each fragment that code as its "type" argument.
 * Page titles come from the parallel titles list at the same index.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.fragment.SearchMusicFragment;
import com.qg.music.wanneng.fragment.SearchVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchResultAdapter extends FragmentPagerAdapter {

    public ArrayList<Integer> types = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * 存放Fragment的map映射
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public int pageCount;

    public SearchResultAdapter(FragmentManager fm, ArrayList<Integer> types, ArrayList<String> titles) {
        super(fm);
        // The page count is fixed here, so items added to types later do not raise it. The titles
        // list must hold at least this many entries.
        pageCount = types.size();
        this.types = types;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));
        if (f == null) {
            if (types.get(position) == 2) {
                f = new SearchMusicFragment();
            } else {
                f = new SearchVideoFragment();
            }
            f.setArguments(bundle);
            fragments.put(position, f);
        }
        return f;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position) + "";
    }
}
