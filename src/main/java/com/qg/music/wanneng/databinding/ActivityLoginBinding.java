/*
 * Binding base for the login screen that keeps three of the layout's views as fields: the
 * agreement tick image and the phone and verification-code inputs.
 */
package com.qg.music.wanneng.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView agreeCheckBox;
    @NonNull
    public final EditText phoneValue;
    @NonNull
    public final EditText codeValue;

    /**
     * Subclasses pass views in this fixed order, and several share a type, so order alone ties
     * each argument to its view.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clLogin
            , LinearLayout loginAgree
            , TextView loginAgreeText
            , ImageView loginAgreeTick
            , TextView phoneLabel
            , EditText phoneValue
            , TextView privacyText
            , LinearLayout qqLogin
            , ImageView qqLoginIcon
            , TextView title
            , TextView userAgreementText
            , TextView verifyCodeSend
            , TextView verifyCodeTitle
            , EditText verifyCodeValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // loginAgreeTick is stored as agreeCheckBox and verifyCodeValue as codeValue. Every other
        // view, e.g. verifyCodeSend, is not stored and must be found from getRoot().
        this.agreeCheckBox = loginAgreeTick;
        this.phoneValue = phoneValue;
        this.codeValue = verifyCodeValue;
    }
}
