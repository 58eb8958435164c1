/*
 * Concrete binding for the list item. The constructor has mapBindings walk the tree once into a
 * fourteen-slot array: slot 0 is the root LinearLayout and slots 1 to 13 are the ids in
 * sViewsWithIds. It then casts each slot into the parent's constructor. No expressions are bound,
 * so the dirty flag only tracks whether the rebind requested at construction has run.
 */
package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

/**
 * DataBinding  我的数据列表项
 */
public class ListitemMyDatasBindingImpl extends ListitemMyDatasBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the bindings array. Slots must be unique, stay below the size 14
        // given to mapBindings and match the casts in the private constructor; otherwise a view
        // lands in the wrong field or a cast fails.
        sViewsWithIds.put(R.id.cl_ring_group, 1);
        sViewsWithIds.put(R.id.tv_add_group, 2);
        sViewsWithIds.put(R.id.rv_group, 3);
        sViewsWithIds.put(R.id.cl_collect, 4);
        sViewsWithIds.put(R.id.tv_ring, 5);
        sViewsWithIds.put(R.id.tv_wallpaper, 6);
        sViewsWithIds.put(R.id.rv_collect, 7);
        sViewsWithIds.put(R.id.cl_download, 8);
        sViewsWithIds.put(R.id.tv_ring_download, 9);
        sViewsWithIds.put(R.id.tv_wallpaper_download, 10);
        sViewsWithIds.put(R.id.rv_collect_download, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
        sViewsWithIds.put(R.id.tv_empty_tips, 13);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ListitemMyDatasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ListitemMyDatasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so hasPendingBindings is true until
        // that runs.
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
        // Nothing is stored, and every id is reported as accepted.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
