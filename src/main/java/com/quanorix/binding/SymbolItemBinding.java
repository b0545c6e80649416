/*
 * Abstract base for a symbol row binding that receives two plain views and three text views but
 * keeps none, passing only the binding component, root and field count to ViewDataBinding.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SymbolItemBinding extends ViewDataBinding {

    protected SymbolItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyName, TextView companyPrice, TextView companyPriceChange, View view, View view10) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
