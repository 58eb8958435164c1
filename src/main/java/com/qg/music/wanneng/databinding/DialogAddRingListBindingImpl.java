package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding  添加歌单
 */
public class DialogAddRingListBindingImpl extends DialogAddRingListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297295, 1);
        sViewsWithIds.put(2131296475, 2);
        sViewsWithIds.put(2131297661, 3);
        sViewsWithIds.put(2131297650, 4);
        sViewsWithIds.put(2131297754, 5);
        sViewsWithIds.put(2131297296, 6);
        sViewsWithIds.put(2131297426, 7);
        sViewsWithIds.put(2131296550, 8);
        sViewsWithIds.put(2131297452, 9);
        sViewsWithIds.put(2131297707, 10);
        sViewsWithIds.put(2131297451, 11);
        sViewsWithIds.put(2131297667, 12);
        sViewsWithIds.put(2131297658, 13);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public DialogAddRingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DialogAddRingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
