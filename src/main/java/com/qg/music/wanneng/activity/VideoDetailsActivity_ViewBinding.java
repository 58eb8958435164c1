/*
 * Sets rvPage2 in VideoDetailsActivity on construction and nulls it on unbind. It implements
 * Unbinder directly rather than extending a base binding. A null activity reference marks an
 * already released binding, and calling unbind on it throws.
 */
package com.qg.music.wanneng.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qg.music.wanneng.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    public VideoDetailsActivity activity;

    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity activity, View source) {
        this.activity = activity;

        activity.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rvPage2, "field 'rvPage2'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoDetailsActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rvPage2 = null;
    }
}
