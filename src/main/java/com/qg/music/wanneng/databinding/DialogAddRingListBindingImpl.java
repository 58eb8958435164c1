/*
 * Binds the add-ring-list dialog layout, which has no variables or expressions. Its static table
 * gives each view id a slot in the array that mapBindings fills from the root. The constructor
 * hands the slots to the superclass as typed views and keeps the root LinearLayout itself.
 * mDirtyFlags is set at construction and cleared by executeBindings.
 */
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

import com.qg.music.wanneng.R;

/**
 * DataBinding  添加歌单
 */
public class DialogAddRingListBindingImpl extends DialogAddRingListBinding {

    /**
     * Root takes slot 0 and the 13 ids use slots 1 to 13, so mapBindings is asked for 14 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_edit, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_sure, 5);
        sViewsWithIds.put(R.id.ll_title_show, 6);
        sViewsWithIds.put(R.id.rl_item_avatar, 7);
        sViewsWithIds.put(R.id.img_cover, 8);
        sViewsWithIds.put(R.id.rl_title_desc, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.rl_title, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.tv_complete, 13);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public DialogAddRingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private DialogAddRingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: slot 2 (et_content) goes first as
        // the EditText, then slot 8 (img_cover) as the ImageView. Moving an id in the table needs
        // the same change here.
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
        // The root of this layout is a LinearLayout, cast from slot 0, unlike the ConstraintLayout
        // roots of the other bindings.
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
        // Shares its lock with invalidateAll and executeBindings, so the flag check is not mixed
        // with a concurrent reset.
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
