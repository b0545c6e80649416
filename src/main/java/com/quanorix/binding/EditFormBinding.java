/*
 * Abstract holder for a form layout driven by an OtpViewModel. The constructor takes eight views
 * in a fixed order but exposes only the account icon, the two input layouts and the button as
 * public fields. A concrete subclass supplies setItem and the binding logic.
 */
package com.quanorix.binding;

import android.view.View;

public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set by the subclass's setItem and read by its binding code.
     */
    protected com.quanorix.login.viewmodel.OtpViewModel mItem;
    public final android.widget.ImageView accountIcon;
    public final com.google.android.material.textfield.TextInputLayout firstEditText;
    public final android.widget.Button loginButton;
    public final com.google.android.material.textfield.TextInputLayout secondEditText;
    
    /**
     * The guideline, the first image view, the linear layout and the label are accepted only so
     * the argument positions match the caller's. They are not stored.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.ImageView imageView
        , android.widget.ImageView accountIcon
        , android.widget.LinearLayout formLayout
        , com.google.android.material.textfield.TextInputLayout firstEditText
        , android.widget.Button loginButton
        , android.widget.TextView labelText
        , com.google.android.material.textfield.TextInputLayout secondEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountIcon = accountIcon;
        this.firstEditText = firstEditText;
        this.loginButton = loginButton;
        this.secondEditText = secondEditText;
    }
    public abstract void setItem(com.quanorix.login.viewmodel.OtpViewModel Item);
}
