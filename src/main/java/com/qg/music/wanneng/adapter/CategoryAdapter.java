/*
 * Supplies one CategoryChildFragment page per entry in categories to a fragment pager, titling
 * each page with that category's name. Each page's arguments carry the adapter-wide type plus the
 * category's id. Created fragments are kept in fragments by position, so a later getItem for the
 * same position hands back the same instance.
 */
package com.qg.music.wanneng.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qg.music.wanneng.bean.CategoryBean;
import com.qg.music.wanneng.fragment.CategoryChildFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends FragmentPagerAdapter {

    public int type;

    public HashMap<Integer, Fragment> fragments = new HashMap<>();
    public ArrayList<CategoryBean> categories;

    public CategoryAdapter(FragmentManager fm, ArrayList<CategoryBean> categories,int type) {
        super(fm);
        this.type = type;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike the home pager, the arguments are rebuilt and reapplied on every call, even for a
        // cached fragment, so the category id follows categories at this position.
        Fragment fragment = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("categoryId", categories.get(position).getId());
        if (fragment == null) {
            fragment = new CategoryChildFragment();
        }
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        for (CategoryBean categoryBean : categories) {
            Log.d("jdoe", "getPageTitle: " + categoryBean.getName());
        }
        return categories.get(position).getName();
    }

}
