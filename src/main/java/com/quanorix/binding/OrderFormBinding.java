/*
 * Holds the view references of an order form with a symbol input, a buy or sell radio group, an
 * expiry spinner, and submit and cancel buttons. A subclass passes the inflated views to the
 * constructor in parameter order. Six of them are kept as public fields, and no model fields or
 * setters are declared here.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFormBinding extends ViewDataBinding {
  public final RadioButton buyRadio;

  public final Button cancelButton;

  public final ImageView searchIcon;

  public final RadioGroup sideGroup;

  public final AppCompatAutoCompleteTextView symbolInput;

  public final Button submitButton;

  protected OrderFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView edittextSymbol,
      Button buttonSearchSymbol, EditText edittextQuantity, Guideline guideline,
      ImageView imageSearch, LinearLayout linearlayout1, RadioButton radioBuy,
      RadioButton radioSell, RadioButton radioSide, RadioGroup sideGroup, Button buttonCancel,
      TextView textview1, TextView textview2, TextView textview3, TextView textview4, View view,
      Spinner spinnerExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolInput = edittextSymbol;
    // The submit field holds the view passed as buttonSearchSymbol, so this pairing must be kept
    // when the layout's button ids change.
    this.submitButton = buttonSearchSymbol;
    this.searchIcon = imageSearch;
    this.buyRadio = radioBuy;
    this.sideGroup = sideGroup;
    this.cancelButton = buttonCancel;
  }
}
