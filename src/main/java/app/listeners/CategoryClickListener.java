/*
 * Click handler for a CategoryFragment that either shows a toast or opens the fragment's category
 * list, chosen on each click by a preference check.
 */
package app.listeners;

import android.view.View;

import app.util.AppPrefs;
import app.util.AppUtils2;

import com.qg.music.wanneng.fragment.CategoryFragment;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public CategoryClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CategoryFragment fragment = this.fragment;
        // requireContext throws if the fragment is detached; when isOpen is true the toast shows
        // and the category list is not opened.
        if (AppPrefs.isOpen(fragment.requireContext())) {
            AppUtils2.showToast(fragment.requireContext(), "暂无更多");
        } else {
            fragment.showCategoryList();
        }
    }
}
