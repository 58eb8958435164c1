/*
 * Hosts a search entry, a second text entry and a view pager whose pages are CategoryFragment
 * instances. There is one page per value in MiddlePagerAdapter.positions, and that value is passed
 * as the page's "type" argument. With the single value 0, the pager holds one type-0
 * CategoryFragment. Tapping the search text starts SearchActivity with fromType 0, the second text
 * uses the shared CategoryMiddleClickListener, and every page change calls showInsertAd.
 */
package com.qg.music.wanneng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.ads.WallpaperAdController;
import app.listeners.CategoryMiddleClickListener;

public class CategoryMiddleFragment extends Fragment {

    public MiddlePagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_middle, null);
        viewPager = view.findViewById(R.id.view_pager);


        // Both text fields are assigned here, before their listeners are set on the next lines.
        searchText = view.findViewById(R.id.use_search_text);
        secondaryText = view.findViewById(R.id.use_category_text);


        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("fromType", 0));
            }
        });
        secondaryText.setOnClickListener(CategoryMiddleClickListener.INSTANCE);
        pagerAdapter = new MiddlePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Same behaviour as in CategoryFragment: a fresh controller and an ad call on
                // every page selection.
                new WallpaperAdController(getActivity()).showInsertAd();

            }
        });
        return view;
    }

    public class MiddlePagerAdapter extends FragmentPagerAdapter {
        /**
         * Each entry is one page, and its value becomes that page's "type" argument; the count of
         * entries is the page count.
         */
        public ArrayList<Integer> positions = new ArrayList<>(Arrays.asList(0));
        /**
         * Keyed by position, so repeated getItem calls for the same position reuse one
         * CategoryFragment instead of building another.
         */
        public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

        public MiddlePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return positions.size();
        }



        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragmentCache.get(position);
            // A fresh Bundle is built on every call and replaces the arguments of a cached
            // fragment as well as a new one.
            Bundle bundle = new Bundle();
            bundle.putInt("type", positions.get(position));
            if (fragment == null) {
                fragment = new CategoryFragment();
            }
            fragment.setArguments(bundle);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // The title is just the position number as text, for example "0" for the only page.
            return position + "";
        }
    }

    /**
     * Assigned in onCreateView; null until the view has been created.
     */
    public TextView searchText;
    public TextView secondaryText;
}
