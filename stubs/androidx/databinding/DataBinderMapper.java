// Stand-in for the androidx.databinding runtime (not served on Maven Central): only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id to the binding class that binds it.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Gives the R.layout id for a root tag such as "layout/name_0", or 0 when it is not known. */
    public abstract int getLayoutId(String tag);

    /** Other mappers this one relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
