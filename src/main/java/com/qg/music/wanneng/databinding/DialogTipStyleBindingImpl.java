/*
 * Binds the tip dialog layout, which has no variables or expressions. The static table gives four
 * view ids their slots in the array that mapBindings fills. The constructor maps those slots onto
 * the superclass fields and keeps the ConstraintLayout root. invalidateAll sets mDirtyFlags and
 * executeBindings only clears it.
 */
package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qg.music.wanneng.R;

/**
 * DataBinding  提示弹窗
 */
public class DialogTipStyleBindingImpl extends DialogTipStyleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root is slot 0, so ids use 1 to 4 and mapBindings is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogTipStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogTipStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textFirst is slot 3 (tv_cancel) and textSecond is slot 4 (tv_confirm). Slots 2 and 1
        // fill the remaining TextView parameters, so this order decides which button each field
        // refers to.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
