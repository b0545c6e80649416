/*
 * Holds typed references to the views of a search form built around an auto-complete input. A
 * subclass passes every view of the layout to the constructor, which keeps four of them as public
 * fields and drops the guideline, layout and text view arguments.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {
  public final AppCompatAutoCompleteTextView searchInput;

  public final Button submitButton;

  public final ImageView clearIcon;

  public final Button cancelButton;

  protected AutoCompleteFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView searchInput, Button button, Guideline guideline,
      ImageView imageView, LinearLayout formLayout, Button imageView3, TextView textView13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.submitButton = button;
    this.clearIcon = imageView;
    // cancelButton is taken from the argument named imageView3, which is declared as a Button.
    this.cancelButton = imageView3;
  }
}
