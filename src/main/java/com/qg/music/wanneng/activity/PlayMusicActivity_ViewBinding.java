/*
 * Connects PlayMusicActivity's layout to its fields and click handler, and later undoes that
 * connection. The constructor looks up each required view in the source view, stores ten of them
 * in the activity's fields, and attaches a debouncing listener to eleven buttons that all call
 * clickView. The clicked views are also kept here so that unbind can remove their listeners.
 * unbind clears everything once and throws on a second call.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

public class PlayMusicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats that null as the sign that the bindings are already
   * cleared.
   */
  public PlayMusicActivity target;

  /**
   * img_loop and img_play are both activity fields and click targets; the views below them are
   * click targets only. All are kept so unbind can detach their listeners.
   */
  public View loopView;
  public View playView;

  public View closeView;
  public View permissionView;
  public View prevView;
  public View nextView;
  public View moreView;
  public View likeView;
  public View addView;
  public View ringView;
  public View seeView;

  @UiThread
  public PlayMusicActivity_ViewBinding(final PlayMusicActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast for the field. The message names both uses, so a missing id in the layout gives a clear
    // exception.
    view = Utils.findRequiredView(source, R.id.img_loop, "field 'img_loop' and method 'clickView'");
    target.img_loop = Utils.castView(view, R.id.img_loop, "field 'img_loop'", ImageView.class);
    loopView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the view to clickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views used only as fields go through findRequiredViewAsType, which looks up and casts in one
    // step.
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.img_read = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'img_read'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'img_play' and method 'clickView'");
    target.img_play = Utils.castView(view, R.id.img_play, "field 'img_play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_currentTime = Utils.findRequiredViewAsType(source, R.id.tv_currentTime, "field 'tv_currentTime'", TextView.class);
    target.tv_totalTime = Utils.findRequiredViewAsType(source, R.id.tv_totalTime, "field 'tv_totalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.cl_content = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'cl_content'", ConstraintLayout.class);
    // Click-only buttons are not stored on the activity, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_permission, "method 'clickView'");
    permissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_prev, "method 'clickView'");
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'clickView'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'clickView'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'clickView'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'clickView'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ring, "method 'clickView'");
    ringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see, "method 'clickView'");
    seeView = view;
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
    PlayMusicActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields and the listeners lets the views and the activity be
    // released separately.
    target.img_loop = null;
    target.img_cover = null;
    target.img_read = null;
    target.img_play = null;
    target.tv_author = null;
    target.tv_title = null;
    target.tv_currentTime = null;
    target.tv_totalTime = null;
    target.seekBar = null;
    target.cl_content = null;

    loopView.setOnClickListener(null);
    loopView = null;
    playView.setOnClickListener(null);
    playView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    permissionView.setOnClickListener(null);
    permissionView = null;
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    addView.setOnClickListener(null);
    addView = null;
    ringView.setOnClickListener(null);
    ringView = null;
    seeView.setOnClickListener(null);
    seeView = null;
  }
}
