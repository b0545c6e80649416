/*
 * Abstract holder for an order-entry form's views, filled by a subclass from its layout mapping.
 * It receives 22 views and exposes 12 as public fields, renaming most of them. Ten views are
 * accepted but not stored: editTxt, guideline19, linearLayout3, spinner7, the five TextViews and
 * view14. There is no bind method, so the fields are the whole interface.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderEntryBinding extends ViewDataBinding {
  public final Button addButton;

  public final Button searchButton;

  public final AppCompatAutoCompleteTextView symbolInput;

  public final Button submitButton;

  public final Button clearButton;

  public final EditText quantityInput;

  public final EditText priceInput;

  public final RecyclerView symbolList;

  public final EditText nameInput;

  public final ImageView iconImage;

  public final Spinner typeSpinner;

  public final ConstraintLayout rootLayout;

  protected OrderEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, AppCompatAutoCompleteTextView autoCompleteTextView, Button button7,
      EditText editText11, EditText editText9, EditText editTxt, ConstraintLayout frgOrderLy,
      Guideline guideline19, ImageView imageView7, LinearLayout linearLayout3, Button orderBtn,
      RecyclerView recyclerView2, Button searchButton, EditText searchEt, Spinner spinner2,
      Spinner spinner7, TextView textView111, TextView textView112, TextView textView113,
      TextView textView114, TextView textView51, View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.searchButton = searchButton;
    // symbolInput is the auto-complete view, which is kept separate from nameInput below.
    this.symbolInput = autoCompleteTextView;
    // submitButton is button7 and clearButton is orderBtn. The field names, not the layout ids,
    // are what callers see.
    this.submitButton = button7;
    this.clearButton = orderBtn;
    // quantityInput is editText9 and priceInput is editText11, so the two EditTexts come in
    // reversed order relative to their parameters.
    this.quantityInput = editText9;
    this.priceInput = editText11;
    this.symbolList = recyclerView2;
    // nameInput is searchEt, iconImage is imageView7, and typeSpinner is spinner2. spinner7 is
    // dropped.
    this.nameInput = searchEt;
    this.iconImage = imageView7;
    this.typeSpinner = spinner2;
    // Exposes the frgOrderLy ConstraintLayout, which is not necessarily the binding root passed as
    // _root.
    this.rootLayout = frgOrderLy;
  }
}
