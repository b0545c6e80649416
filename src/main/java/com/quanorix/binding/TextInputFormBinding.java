/*
 * Declares the view holder for a sign-in form with username and password inputs, a remember
 * checkbox and a button. The constructor passes only the binding state to the superclass and keeps
 * none of the views as fields.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quanorix.login.viewmodel.LoginViewModel;

public abstract class TextInputFormBinding extends ViewDataBinding {
  /**
   * Never assigned in this class, so it stays null until a subclass sets it.
   */
  protected LoginViewModel presenter;

  protected TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Guideline guideline15, ImageView logoImg, TextView miscText,
      TextInputLayout password, CheckBox remembercheckBox, TextView signInConstraint,
      Button textView, TextView textView5, TextInputLayout username, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
