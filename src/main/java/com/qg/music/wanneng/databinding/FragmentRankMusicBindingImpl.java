/*
 * Concrete binding for the ranking layout. The static table gives seven views with ids slots 1 to
 * 7, mapBindings fills an eight-slot array with the root FrameLayout in slot 0, and the
 * constructor casts each slot into its superclass field. mDirtyFlags marks a pending pass:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

/**
 * DataBinding  排行榜
 */
public class FragmentRankMusicBindingImpl extends FragmentRankMusicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_rank, 2);
        sViewsWithIds.put(R.id.second_recycler_view, 3);
        sViewsWithIds.put(R.id.cl_more_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.first_text_view, 6);
        sViewsWithIds.put(R.id.first_recycler_view, 7);
    }

    @NonNull
    public final FrameLayout mboundView0;

    public FragmentRankMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven ids; adding a view with an id needs a table entry and
        // a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentRankMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not slot order: cl_more_view at slot 4 goes first and
        // tv_title at slot 1 last.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to 0x1 and schedules the first pass.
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
        // Any variable id is accepted, nothing is stored, and the result is always true.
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
            // Nothing is written to views; clearing the flag only makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
