/*
 * Binding base for the become-VIP layout. The constructor takes each view of the layout and keeps
 * seven as public fields under its own names. inflate builds a binding for
 * activity_become_vip_by_service with the default binding component.
 */
package com.qg.music.wanneng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qg.music.wanneng.R;

public abstract class ActivityBecomeVipByServiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAnim;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView todayPriceText;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextView bottomCopyText;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvPolicy;

    /**
     * Views must arrive in this parameter order; swapping two TextViews still compiles but binds
     * the wrong views.
     */
    public ActivityBecomeVipByServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgBack
            , ImageView imgBuy
            , ImageView imgSign
            , ImageView imgTop
            , LinearLayout llVipInfo
            , TextView tvMemberName
            , TextView tvOriginalPrice
            , TextView tvPrice
            , TextView tvSubmit
            , TextView tvTipBottom
            , TextView tvTitle
            , TextView tvUnit
            , TextView tvUserProtocol
            , TextView tvVipPolicy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept views: imgBuy as ivAnim; tvOriginalPrice, tvPrice, tvSubmit and tvTipBottom as the
        // price, button and copy fields; and the two agreement texts. Views such as imgBack or
        // tvTitle are not stored and must be found from getRoot().
        this.ivAnim = imgBuy;
        this.originalPriceText = tvOriginalPrice;
        this.todayPriceText = tvPrice;
        this.btnSubmit = tvSubmit;
        this.bottomCopyText = tvTipBottom;
        this.tvProtocol = tvUserProtocol;
        this.tvPolicy = tvVipPolicy;
    }

    @NonNull
    public static ActivityBecomeVipByServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_become_vip_by_service, null, false, DataBindingUtil.getDefaultComponent());
    }
}
