/*
 * Abstract base for the forgot-password binding; of the five views its constructor receives, only
 * the reset button is kept, as resetButton, so the email field is not reachable through it.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final Button resetButton;

    protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText emailEditText, ImageView imageView2, Button resetButton, TextView textView, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
    }
}
