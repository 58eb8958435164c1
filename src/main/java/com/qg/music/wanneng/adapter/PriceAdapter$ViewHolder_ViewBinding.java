/*
 * Connects the price name TextView of PriceAdapter.ViewHolder to its row view, and clears it again
 * on unbind.
 */
package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.qg.music.wanneng.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PriceAdapter.ViewHolder target;

  @UiThread
  public PriceAdapter$ViewHolder_ViewBinding(PriceAdapter.ViewHolder target, View source) {
    this.target = target;
    // Fails with an error that names the field if tv_priceName is missing from the row or is of
    // another type.
    target.tv_priceName = Utils.findRequiredViewAsType(source, R.id.tv_priceName, "field 'tv_priceName'", TextView.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    PriceAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tv_priceName = null;
  }
}
