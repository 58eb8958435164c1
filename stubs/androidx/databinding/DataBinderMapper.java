// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served here).
// One mapper per module: turns an inflated, tagged layout root into that layout's binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the modules this one depends on; they are asked too when this one has no binding.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
