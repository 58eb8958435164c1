/*
 * Abstract binding base for the tip dialog layout. It keeps two TextViews from its constructor and
 * can inflate the layout through DataBindingUtil.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qg.music.wanneng.R;

public abstract class DialogTipStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    public static final int DEFAULT_ID = 0x0;


    public DialogTipStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textFirst
            , TextView textSecond
            , TextView tvTitle
            , TextView tvSubTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Inflates dialog_tip_style with no parent, without attaching, and with the default binding
     * component. The caller must place the returned root view itself.
     */
    @NonNull
    public static DialogTipStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tip_style, null, false, DataBindingUtil.getDefaultComponent());
    }
}
