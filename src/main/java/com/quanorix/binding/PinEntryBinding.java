/*
 * Abstract base binding for the PIN entry layout. Of the three views passed in, it keeps only the
 * PinView, dropping the text and the skip button, and it declares a setter for a
 * LiveDataViewModel.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PinEntryBinding extends ViewDataBinding {

    @NonNull
    public final com.chaos.view.PinView pinView;

    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.chaos.view.PinView pinView
        , TextView pinText
        , Button skipBtn
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinView = pinView;
    }

    public abstract void setPinEntryModel(com.quanorix.viewmodel.LiveDataViewModel value);


}
