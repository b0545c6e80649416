/*
 * Declares a binding that exposes one text view, titleText, taken from the constructor's
 * textView49 argument, and leaves everything else to ViewDataBinding.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    protected ItemTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView textView49) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = textView49;
    }

}
