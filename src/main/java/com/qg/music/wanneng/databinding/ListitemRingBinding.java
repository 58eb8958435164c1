/*
 * Typed holder for the seven views of a ring list row: three ImageViews (cover, more, operation)
 * and four TextViews. The generated subclass supplies them from its mapped slots. There is no
 * inflate helper here, so callers build the binding through DataBindingUtil or the subclass.
 */
package com.qg.music.wanneng.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListitemRingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCover;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ImageView imgOperation;
    @NonNull
    public final TextView tvCounts;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSinger;

    /**
     * Parameters run in alphabetical field order while the subclass picks each view's slot, so the
     * two lists must change together.
     */
    public ListitemRingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgCover
            , ImageView imgMore
            , ImageView imgOperation
            , TextView tvCounts
            , TextView tvDuration
            , TextView tvName
            , TextView tvSinger
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCover = imgCover;
        this.imgMore = imgMore;
        this.imgOperation = imgOperation;
        this.tvCounts = tvCounts;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvSinger = tvSinger;
    }
}
