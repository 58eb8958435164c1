/*
 * Binds LoginByWxActivity's views and click handlers, and undoes that in unbind. The constructor
 * looks up tv_service and img_agree into the activity's fields and attaches a debouncing click
 * listener to five views. Each listener forwards to clickView. The views are kept in fields so
 * unbind can detach their listeners. unbind may run once, because it clears target before anything
 * else.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.svkj.lib_trackz.R;

public class LoginByWxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  public LoginByWxActivity target;

  public View viewAgree;

  public View viewWxLogin;

  public View viewQqLogin;

  public View viewRegister;

  public View viewWxAuth;

  @UiThread
  public LoginByWxActivity_ViewBinding(final LoginByWxActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from source. The quoted text names the field or
    // method in that error.
    target.tv_service = Utils.findRequiredViewAsType(source, com.qg.music.wanneng.R.id.tv_service, "field 'tv_service'", TextView.class);
    view = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.img_agree, "field 'img_agree' and method 'clickView'");
    target.img_agree = Utils.castView(view, com.qg.music.wanneng.R.id.img_agree, "field 'img_agree'", ImageView.class);
    viewAgree = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap calls clickView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // only checks that the logo view exists
    Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    view = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.btn_login_wx, "method 'clickView'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.btn_login_qq, "method 'clickView'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.btn_register, "method 'clickView'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qg.music.wanneng.R.id.rl_wxLogin, "method 'clickView'");
    viewWxAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByWxActivity target = this.target;
    // The guard makes a second unbind fail instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_service = null;
    target.img_agree = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewWxAuth.setOnClickListener(null);
    viewWxAuth = null;
  }
}
