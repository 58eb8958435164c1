/*
 * Abstract binding base for the free-gain dialog that keeps two ImageViews from its constructor as
 * public final fields. Subclasses supply the views in parameter order.
 */
package com.qg.music.wanneng.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLocalFreeGainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    public static final int DEFAULT_ID = 0x0;


    public DialogLocalFreeGainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageFirst
            , ImageView imageSecond

            , TextView textSecond
            , TextView textFirst
    ) {
        // The superclass gets the binding component, root view and local field count before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
}
