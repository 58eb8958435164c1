/*
 * Binds SearchMusicActivity's search field and list and connects two debounced clicks: img_back to
 * clickBack and tv_search to searchMusic. unbind nulls the fields and detaches both listeners, and
 * it may run only once.
 */
package com.qg.music.wanneng.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.music.wanneng.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchMusicActivity_ViewBinding implements Unbinder {
    public SearchMusicActivity target;

    public View clickBackView;
    /**
     * Held only so unbind can detach its listener.
     */
    public View clickSearchView;

    @UiThread
    public SearchMusicActivity_ViewBinding(SearchMusicActivity target, View source) {
        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        clickBackView = Utils.findRequiredView(source, R.id.img_back, "method 'clickBack'");
        clickBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack(p0);
            }
        });
        // Calls searchMusic directly, so tapping with an empty field clears the list instead of
        // sending a request.
        clickSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
        clickSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchMusic();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMusicActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.recyclerView = null;

        clickBackView.setOnClickListener(null);
        clickBackView = null;
        clickSearchView.setOnClickListener(null);
        clickSearchView = null;
    }
}
