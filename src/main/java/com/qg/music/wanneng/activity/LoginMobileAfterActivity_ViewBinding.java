/*
 * Binds LoginMobileAfterActivity's et_phone and tv_tip fields. It attaches debouncing click
 * listeners that send img_close to clickClose and img_commit to clickCommit. unbind nulls the
 * fields and detaches both listeners. It throws on a second call because target is cleared first.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.qg.music.wanneng.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginMobileAfterActivity_ViewBinding implements Unbinder {
  public LoginMobileAfterActivity target;

  public View viewClose;

  public View viewCommit;

  @UiThread
  public LoginMobileAfterActivity_ViewBinding(final LoginMobileAfterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_commit, "method 'clickCommit'");
    viewCommit = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap on commit runs
    // clickCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileAfterActivity target = this.target;
    // The guard makes a second unbind fail instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_tip = null;

    // Detaching the listeners stops close and commit clicks from reaching the unbound activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
