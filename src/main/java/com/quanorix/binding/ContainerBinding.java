/*
 * Abstract data-binding base whose constructor forwards the component, root and field count and
 * keeps no reference to the FrameLayout it receives.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {


    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
    }
}
