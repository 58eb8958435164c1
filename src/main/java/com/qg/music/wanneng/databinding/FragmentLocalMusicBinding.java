/*
 * Binding base for the local-music layout. It holds the list, the empty-state group and its image
 * and texts as fields named as passed. inflate builds the binding for fragment_local_music.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

public abstract class FragmentLocalMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rvMusic;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView tvPermission;

    /**
     * Field names match parameter names; the two TextViews share a type, so titleTextView and
     * tvPermission depend on argument order.
     */
    public FragmentLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , LinearLayout llEmpty
            , RecyclerView rvMusic
            , TextView titleTextView
            , TextView tvPermission
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.llEmpty = llEmpty;
        this.rvMusic = rvMusic;
        this.titleTextView = titleTextView;
        this.tvPermission = tvPermission;
    }

    @NonNull
    public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params and may be null; with attachToRoot true the inflated layout
        // is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_local_music, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
