/*
 * Holds typed references to a form layout's input views and the LoginViewModel it shows, for a
 * subclass that finds the views and writes the binding logic. The subclass passes every matched
 * view through the constructor and implements setModel, the only declared way to supply the model.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanorix.login.viewmodel.LoginViewModel;

public abstract class AbstractFormBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final TextView note;
    @Bindable
    protected LoginViewModel model;

    /**
     * Views are matched by position, so a subclass must pass them in exactly this order. Only
     * eight of them are kept as fields.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageView, Guideline bottomGuidline, ImageView image,
                                  TextView instructions, TextInputLayout amountLayout,
                                  CheckBox checkBox, TextView note, Button actionButton,
                                  TextView valueText, TextInputLayout secondLayout,
                                  TextInputEditText editText, View view) {
        // Runs before any field is assigned, so ViewDataBinding records the component, root and
        // local field count first. The Guideline, the second ImageView, the instructions text and
        // the trailing View are accepted only to keep the positions and are then dropped.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.amountLayout = amountLayout;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.secondLayout = secondLayout;
        this.editText = editText;
        this.note = note;
    }
    public abstract void setModel(LoginViewModel model);

}
