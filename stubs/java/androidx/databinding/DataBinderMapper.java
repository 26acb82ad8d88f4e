// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served here).
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding class of a layout for a view inflated from it; the app's DataBinderMapperImpl
 * knows its layouts.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
