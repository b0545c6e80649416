/*
 * Abstract holder for a row that shows an IncomeEntry. It keeps only the value text as a public
 * field and holds the model for subclasses. It declares no setter for that model.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class SingleTextItemBinding extends androidx.databinding.ViewDataBinding {
    protected com.quanorix.income.IncomeEntry mModel;
    public final android.widget.TextView valueText;
    
    /**
     * The label text and the three plain views are accepted for positional matching and then
     * dropped.
     */
    protected SingleTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.view.View view9
        , android.view.View view8
        , android.view.View view7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }
}
