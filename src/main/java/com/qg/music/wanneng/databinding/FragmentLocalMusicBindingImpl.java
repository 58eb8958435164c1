/*
 * Concrete binding for the local-music layout. A static table gives each view with an id a slot,
 * mapBindings fills a six-slot array with the root in slot 0, and the constructor casts the slots
 * into the superclass fields. mDirtyFlags marks a pending binding pass: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

/**
 * DataBinding  本地音乐
 */
public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 index the bindings array; slot 0 is taken by the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_music, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.tv_permission, 4);
        sViewsWithIds.put(R.id.image_view, 5);
    }

    @NonNull
    public final FrameLayout mboundView0;

    public FragmentLocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus five ids; adding a view with an id needs an entry above and
        // a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order, so image_view at slot 5 comes first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit before this body ran; invalidateAll narrows the flag
        // to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; clearing the flag just makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
