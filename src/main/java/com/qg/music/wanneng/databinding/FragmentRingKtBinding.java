/*
 * Holds the two views of this fragment layout, a RecyclerView and a ViewPager2, as final fields.
 * The generated subclass finds them once in the inflated tree and passes them up through the
 * constructor.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qg.music.wanneng.R;

public abstract class FragmentRingKtBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRingKtBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentRingKtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params. DataBindingUtil builds the
        // concrete binding for fragment_ring_kt, which reaches the caller through its generic
        // return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_ring_kt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
