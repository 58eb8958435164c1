/*
 * Binds MediaDetailsActivity on top of the base binding. It requires a frame layout and the
 * img_return view in the source, and sends debounced clicks on img_return to the activity's
 * onclickBack. unbind removes that listener, drops the references and then runs the base unbind; a
 * second call throws because target is already null.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;
import com.qg.music.wanneng.base.BaseActivity_ViewBinding;

public class MediaDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled first in unbind, so null marks a binding that has already
     * been released.
     */
    public MediaDetailsActivity target;
    public View backView;

    @UiThread
    public MediaDetailsActivity_ViewBinding(final MediaDetailsActivity target2, View source) {
        super(target2, source);
        this.target = target2;
        // Only checks that the frame layout is present; it is not kept.
        FrameLayout frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        // findRequiredView fails here if the layout has no img_return, so construction cannot
        // finish without the back view.
        View view = Utils.findRequiredView(source, R.id.img_return, "method 'onclickBack'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onclickBack(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MediaDetailsActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
