/*
 * Wires MainActivity to its layout. The constructor finds each required view in the given root,
 * stores most of them in the activity's fields, and attaches debounced click listeners that call
 * the activity's handlers. Views that carry a click listener are also kept in this object's own
 * fields so unbind can detach them later. unbind reverses this work once: it clears the activity's
 * fields, removes every listener and drops the references, and a second call throws.
 */
package com.qg.music.wanneng;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public MainActivity activity;

  /**
   * This field and the six below hold the views whose click listeners this object attached, so
   * unbind can remove them.
   */
  public View gameView;

  public View playView;

  public View collectView;

  public View homeView;

  public View ringView;

  public View rankView;

  public View mineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View view) {
    this.activity = target;

    // ll_bottom and ll_game are only checked for presence and type, not kept on the activity
    Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Looked up untyped first so the same reference can get both the type check and the click
    // listener. The cast result is discarded, and only gameView keeps the view.
    View gameLayout = Utils.findRequiredView(view, R.id.ll_game, "field 'll_game' and method 'clickGame'");
    Utils.castView(gameLayout, R.id.ll_game, "field 'll_game'", ConstraintLayout.class);
    gameView = gameLayout;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
    // double tap doesn't run the handler twice.
    gameLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGame(v);
      }
    });
    target.rl_controlContent = Utils.findRequiredViewAsType(view, R.id.rl_controlContent, "field 'rl_controlContent'", RelativeLayout.class);
    target.rl_musicControl = Utils.findRequiredViewAsType(view, R.id.rl_musicControl, "field 'rl_musicControl'", RelativeLayout.class);
    target.tv_musicName = Utils.findRequiredViewAsType(view, R.id.tv_musicName, "field 'tv_musicName'", TextView.class);
    View playButton = Utils.findRequiredView(view, R.id.img_play, "field 'img_play' and method 'clickControl'");
    // Unlike ll_game, the cast result is stored on the activity, so img_play is both an activity
    // field and a click source.
    target.img_play = Utils.castView(playButton, R.id.img_play, "field 'img_play'", ImageView.class);
    playView = playButton;
    playButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickControl(v);
      }
    });
    // img_collect has no activity field. It shares clickControl with img_play, so that handler
    // must tell the two apart by the View it receives.
    collectView = Utils.findRequiredView(view, R.id.img_collect, "method 'clickControl'");
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickControl(v);
      }
    });
    target.img_cover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(view, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    // Each of the four tab containers routes to its own handler on the activity.
    homeView = Utils.findRequiredView(view, R.id.ll_home, "method 'clickHome'");
    homeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHome(v);
      }
    });
    ringView = Utils.findRequiredView(view, R.id.ll_ring, "method 'clickRing'");
    ringView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRing(v);
      }
    });
    rankView = Utils.findRequiredView(view, R.id.ll_rank, "method 'clickRank'");
    rankView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRank(v);
      }
    });
    mineView = Utils.findRequiredView(view, R.id.ll_mine, "method 'clickMine'");
    mineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMine(v);
      }
    });
    // Every lookup is required and throws when the view is absent, so the list always holds four
    // views: home, rank, ring, mine (indices 0..3, as selectTab counts). textViews follows the same
    // order.
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(view, R.id.img_gradientHome, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(view, R.id.img_gradientRank, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(view, R.id.img_gradientRing, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(view, R.id.img_gradientMine, "field 'imageViews'", ImageView.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(view, R.id.tv_home, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_rank, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_ring, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(view, R.id.tv_mine, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.activity;
    // Clearing activity first makes any later unbind call fail here, before it touches fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls every activity field set in the constructor, including the two lists, so the activity
    // no longer points at the released views.
    target.rl_controlContent = null;
    target.rl_musicControl = null;
    target.tv_musicName = null;
    target.img_play = null;
    target.img_cover = null;
    target.frameLayout = null;
    target.imageViews = null;
    target.textViews = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // activity, so a view left with one would keep the activity reachable.
    this.gameView.setOnClickListener(null);
    this.gameView = null;
    this.playView.setOnClickListener(null);
    this.playView = null;
    this.collectView.setOnClickListener(null);
    this.collectView = null;
    this.homeView.setOnClickListener(null);
    this.homeView = null;
    this.ringView.setOnClickListener(null);
    this.ringView = null;
    this.rankView.setOnClickListener(null);
    this.rankView = null;
    this.mineView.setOnClickListener(null);
    this.mineView = null;
  }
}
