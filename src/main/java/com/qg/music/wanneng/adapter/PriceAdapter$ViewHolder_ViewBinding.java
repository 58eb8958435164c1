package com.qg.music.wanneng.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public PriceAdapter$ViewHolder_ViewBinding(PriceAdapter$ViewHolder target, View source) {
    // Butter Knife throws if the view is absent or not a TextView, naming this field in the
    // message.
    TextView priceNameView = Utils.findRequiredViewAsType(source, 2131297729, "field 'tv_priceName'", TextView.class);
    throw null;
  }
  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
