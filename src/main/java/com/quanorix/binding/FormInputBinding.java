/*
 * Declares a binding base for a form layout that passes only the binding component, root view and
 * local field count on to ViewDataBinding. The icon, texts, input layouts, checkbox, button,
 * guideline and divider parameters are accepted but not stored, so this class exposes no view
 * fields.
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

public abstract class FormInputBinding extends ViewDataBinding {
  protected FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, ImageView formIcon, TextView titleText,
      TextInputLayout inputLayoutField1, CheckBox checkboxShowDetails, TextView messageText,
      Button actionButton, TextView textViewDetails, TextInputLayout inputLayoutField2,
      View dividerOne) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
