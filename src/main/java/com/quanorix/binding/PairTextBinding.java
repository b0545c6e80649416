/*
 * Abstract holder for a layout with two text views. It exposes both as public fields and declares
 * no variable to bind.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class PairTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    
    /**
     * view11 is accepted only to keep argument positions and is not stored.
     */
    protected PairTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.view.View view11
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
