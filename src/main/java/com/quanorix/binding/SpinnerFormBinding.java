/*
 * Abstract holder for a form with a button, an edit text, an icon and a spinner, all exposed as
 * public fields. It declares no bound variable.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class SpinnerFormBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.Button actionButton;
    public final android.widget.EditText editText;
    public final android.widget.ImageView iconImage;
    public final android.widget.Spinner spinner;
    
    /**
     * The three text views and view12 are accepted only so the arguments line up with the
     * caller's, and are not stored.
     */
    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.EditText editText
        , android.widget.ImageView iconImage
        , android.widget.Spinner spinner
        , android.widget.TextView labelText
        , android.widget.TextView labelText2
        , android.widget.TextView titleText
        , android.view.View view12
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.editText = editText;
        this.iconImage = iconImage;
        this.spinner = spinner;
    }
}
