/*
 * Binds the login page layout, which has no variables or expressions. Each view id in the static
 * table gets a slot in the array that mapBindings fills from the root. The constructor passes
 * those slots on to the superclass as typed views. The dirty flag is set at construction and
 * cleared by executeBindings, which writes nothing to the views.
 */
package com.qg.music.wanneng.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

/**
 * DataBinding  登录页
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Root takes slot 0, so the 14 ids use slots 1 to 14 and mapBindings is asked for 15 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.qg.music.wanneng.R.id.cl_login, 1);
        // Here R.id.title resolves through the imported butterknife.R, while every other entry
        // names the app's R in full.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.phone_label, 3);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.phone_value, 4);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.verify_code_title, 5);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.verify_code_value, 6);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.verify_code_send, 7);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.login_agree_text, 8);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.qq_login, 9);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.qq_login_icon, 10);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.user_agreement_text, 11);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.privacy_text, 12);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.login_agree, 13);
        sViewsWithIds.put(com.qg.music.wanneng.R.id.login_agree_tick, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 1 (cl_login) is cast to ConstraintLayout,
        // then slot 13 (login_agree) to LinearLayout and slot 8 (login_agree_text) to TextView. A
        // cast that does not match the layout's real view class throws ClassCastException.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[8]
                , (ImageView) bindings[14]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (EditText) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it overwrites the all-ones starting value of
        // mDirtyFlags with 1 and requests a rebind.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is seen here.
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
