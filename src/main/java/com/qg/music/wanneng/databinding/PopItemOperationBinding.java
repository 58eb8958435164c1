/*
 * Binding base with no view fields, used only to pass the binding component, the root and the
 * observed-field count on to ViewDataBinding.
 */
package com.qg.music.wanneng.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopItemOperationBinding extends ViewDataBinding {
    public PopItemOperationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
