/*
 * Declares a binding base for one gain/loss detail row that keeps only the value text view, plus a
 * protected GainLossEntry field that subclasses can read. The container, label and three dividers
 * passed in are not stored.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossEntry;

public abstract class GainLossDetailBinding2 extends ViewDataBinding {
  protected GainLossEntry mGainLossModel;

  public final TextView value;

  protected GainLossDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout main, TextView label, TextView value, View divider2, View divider4,
      View divider5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }
}
