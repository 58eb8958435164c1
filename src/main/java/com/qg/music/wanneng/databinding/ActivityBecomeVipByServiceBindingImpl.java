/*
 * Binds the membership page layout, which has no variables and no bound expressions. A static
 * table gives each view id a slot in the array that ViewDataBinding.mapBindings fills from the
 * root view. The constructor then hands those slots to the superclass as typed views. mDirtyFlags
 * is the only state: invalidateAll sets it and executeBindings only clears it, so
 * hasPendingBindings stays true from construction until the first bind pass.
 */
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

import com.qg.music.wanneng.R;

/**
 * DataBinding  会员开通页
 */
public class ActivityBecomeVipByServiceBindingImpl extends ActivityBecomeVipByServiceBinding {

    /**
     * Slot 0 is kept for the root view, so the ids take 1 to 14 and mapBindings must be asked for
     * 15 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
        sViewsWithIds.put(R.id.img_top, 4);
        sViewsWithIds.put(R.id.img_sign, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_originalPrice, 8);
        sViewsWithIds.put(R.id.img_buy, 9);
        sViewsWithIds.put(R.id.tv_vip_policy, 10);
        sViewsWithIds.put(R.id.tv_member_name, 11);
        sViewsWithIds.put(R.id.tv_user_protocol, 12);
        sViewsWithIds.put(R.id.ll_vip_info, 13);
        sViewsWithIds.put(R.id.tv_tip_bottom, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBecomeVipByServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityBecomeVipByServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass constructor's parameters, not by index.
        // For example, slot 1 (img_back) and slot 9 (img_buy) come first as ImageViews, so
        // changing the table needs matching changes here.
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
        // Runs after the field initializer, so it replaces the all-ones starting value of
        // mDirtyFlags with 1 and queues a rebind.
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
