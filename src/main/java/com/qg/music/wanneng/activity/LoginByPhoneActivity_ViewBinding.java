/*
 * ButterKnife binding for LoginByPhoneActivity. It assigns five view fields and routes taps on
 * four views to clickView through DebouncingOnClickListener. Each tapped view is kept in a field
 * so unbind can remove its listener. tv_login is looked up and type-checked but not stored on the
 * target.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class LoginByPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginByPhoneActivity target;

  public View viewClearPhone;

  public View viewClearVerifyCode;

  public View viewGetVerifyCode;

  public View viewLogin;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for each view that also gets a click listener.
    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // findRequiredView fails if the view is missing, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.img_clearPhone, "field 'img_clearPhone' and method 'clickView'");
    target.img_clearPhone = Utils.castView(view, R.id.img_clearPhone, "field 'img_clearPhone'", ImageView.class);
    viewClearPhone = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before calling doClick;
    // clickView then applies its own 2-second window on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.et_verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'et_verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clearVerifyCode, "field 'img_clearVerifyCode' and method 'clickView'");
    target.img_clearVerifyCode = Utils.castView(view, R.id.img_clearVerifyCode, "field 'img_clearVerifyCode'", ImageView.class);
    viewClearVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tv_getVerifyCode' and method 'clickView'");
    target.tv_getVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tv_getVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'clickView'");
    // The cast result is discarded; the call only checks that the view is a TextView.
    Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.img_clearPhone = null;
    target.et_verifyCode = null;
    target.img_clearVerifyCode = null;
    target.tv_getVerifyCode = null;

    // Listeners are removed before the references are dropped so the views stop holding anonymous
    // listeners that capture the target.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearVerifyCode.setOnClickListener(null);
    viewClearVerifyCode = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    // The base unbind runs after all of this class's fields and listeners are cleared.
    super.unbind();
  }
}
