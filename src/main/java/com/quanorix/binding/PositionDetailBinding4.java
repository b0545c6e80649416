/*
 * Declares a binding base for one position detail row that keeps only the label and value text
 * views, plus a protected HoldingItem field. subLabel and the three dividers passed in are
 * dropped.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.positions.HoldingItem;

public abstract class PositionDetailBinding4 extends ViewDataBinding {
  protected HoldingItem mPosition;

  public final TextView label;

  public final TextView value;

  protected PositionDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView subLabel, TextView value, View divider, View divider1,
      View divider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
  }
}
