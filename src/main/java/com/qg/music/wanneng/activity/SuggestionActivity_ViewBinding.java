/*
 * Sets the suggestion screen's et_content text field from the inflated layout when constructed and
 * clears it on unbind. The base binding runs first on construction and last on unbind.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SuggestionActivity activity;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    super(target, source);
    this.activity = target;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.activity;
    // A null activity reference means the binding was already released, so a second unbind throws
    // instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.et_content = null;
      super.unbind();
    }
  }
}
