// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The app's layouts use no binding adapters, so the component has no getters; callers pass null.
package androidx.databinding;

public interface DataBindingComponent {
}
