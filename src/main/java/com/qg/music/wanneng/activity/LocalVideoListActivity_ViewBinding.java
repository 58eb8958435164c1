/*
 * ButterKnife binding for LocalVideoListActivity. The base binding handles inherited views, and
 * recyclerView is bound here. unbind clears that field and then calls the base unbind.
 */
package com.qg.music.wanneng.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class LocalVideoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LocalVideoListActivity target;

  @UiThread
  public LocalVideoListActivity_ViewBinding(LocalVideoListActivity target, View source) {
    // Inherited views are bound by the base binding before this class's own field.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Runs after this class's field is cleared, so the base unbind comes last.
    super.unbind();
  }
}
