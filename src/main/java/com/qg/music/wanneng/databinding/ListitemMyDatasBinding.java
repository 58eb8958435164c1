/*
 * Holds thirteen views of listitem_my_datas as final fields: three ConstraintLayouts, three
 * RecyclerViews, six TextViews and a LinearLayout. The generated subclass finds them once in the
 * inflated tree and passes them to the constructor, so later code reaches them without
 * findViewById.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

public abstract class ListitemMyDatasBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCollect;
    @NonNull
    public final ConstraintLayout clDownload;
    @NonNull
    public final ConstraintLayout clRingGroup;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final RecyclerView rvCollectDownload;
    @NonNull
    public final RecyclerView rvGroup;
    @NonNull
    public final TextView tvAddGroup;
    @NonNull
    public final TextView tvEmptyTips;
    @NonNull
    public final TextView tvRing;
    @NonNull
    public final TextView tvRingDownload;
    @NonNull
    public final TextView tvWallpaper;
    @NonNull
    public final TextView tvWallpaperDownload;

    /**
     * Parameters run in alphabetical field order, not slot order, and the subclass casts each one
     * from its slot. A new view therefore needs both a parameter here and a matching slot there.
     */
    public ListitemMyDatasBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clCollect
            , ConstraintLayout clDownload
            , ConstraintLayout clRingGroup
            , LinearLayout llEmpty
            , RecyclerView rvCollect
            , RecyclerView rvCollectDownload
            , RecyclerView rvGroup
            , TextView tvAddGroup
            , TextView tvEmptyTips
            , TextView tvRing
            , TextView tvRingDownload
            , TextView tvWallpaper
            , TextView tvWallpaperDownload
    ) {
        // _localFieldCount is the number of observable fields the binding watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCollect = clCollect;
        this.clDownload = clDownload;
        this.clRingGroup = clRingGroup;
        this.llEmpty = llEmpty;
        this.rvCollect = rvCollect;
        this.rvCollectDownload = rvCollectDownload;
        this.rvGroup = rvGroup;
        this.tvAddGroup = tvAddGroup;
        this.tvEmptyTips = tvEmptyTips;
        this.tvRing = tvRing;
        this.tvRingDownload = tvRingDownload;
        this.tvWallpaper = tvWallpaper;
        this.tvWallpaperDownload = tvWallpaperDownload;
    }

    @NonNull
    public static ListitemMyDatasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates listitem_my_datas through DataBindingUtil, which builds the concrete binding.
        // With attachToRoot false the parent only supplies layout params, as a RecyclerView
        // adapter needs.
        return DataBindingUtil.inflate(inflater, R.layout.listitem_my_datas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
