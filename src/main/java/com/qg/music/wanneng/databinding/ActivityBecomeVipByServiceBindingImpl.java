package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding  会员开通页
 */
public class ActivityBecomeVipByServiceBindingImpl extends ActivityBecomeVipByServiceBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296529, 1);
        sViewsWithIds.put(2131298967, 2);
        sViewsWithIds.put(2131297753, 3);
        sViewsWithIds.put(2131296592, 4);
        sViewsWithIds.put(2131296579, 5);
        sViewsWithIds.put(2131298970, 6);
        sViewsWithIds.put(2131297728, 7);
        sViewsWithIds.put(2131297711, 8);
        sViewsWithIds.put(2131296533, 9);
        sViewsWithIds.put(2131298976, 10);
        sViewsWithIds.put(2131297701, 11);
        sViewsWithIds.put(2131298975, 12);
        sViewsWithIds.put(2131297297, 13);
        sViewsWithIds.put(2131298964, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBecomeVipByServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityBecomeVipByServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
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
