/*
 * Binding base for the ranking layout. It keeps the title, the ranking container, two lists, a
 * more-view group, a divider and a heading as fields. inflate builds the binding for
 * fragment_rank_music.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

public abstract class FragmentRankMusicBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMoreView;
    @NonNull
    public final TextView divider;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final FrameLayout rvRank;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * The two RecyclerViews share a type, as do the three TextViews, so only argument order tells
     * them apart; a swap compiles but binds the wrong view.
     */
    public FragmentRankMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clMoreView
            , TextView divider
            , RecyclerView firstRecyclerView
            , TextView firstTextView
            , FrameLayout rvRank
            , RecyclerView secondRecyclerView
            , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMoreView = clMoreView;
        this.divider = divider;
        this.firstRecyclerView = firstRecyclerView;
        this.firstTextView = firstTextView;
        this.rvRank = rvRank;
        this.secondRecyclerView = secondRecyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentRankMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, which may be null, supplies layout params; with attachToRoot true the inflated
        // layout is also added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rank_music, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
