/*
 * Abstract binding for a row of six text columns and two trend icons; a concrete subclass supplies
 * the views through the constructor and implements setRow to bind a GainLossRow into them.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;

/**
 * Short-term lot row. GainLossAdapter reuses its columns in both display modes.
 */
public abstract class GainLossFooterBinding extends ViewDataBinding {
  public final TextView dateText;

  public final TextView quantityText;

  public final TextView costText;

  public final TextView priceText;

  public final TextView valueChangeText;

  public final TextView gainLossText;

  public final ImageView valueTrendIcon;

  public final ImageView gainLossTrendIcon;

  /**
   * The parameter order differs from the field order, and each field takes the argument with its
   * own name, so a subclass must pass the views in this parameter order.
   */
  protected GainLossFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView costText, TextView dateText, ImageView gainLossTrendIcon, TextView gainLossText,
      TextView priceText, TextView quantityText, TextView valueChangeText, ImageView valueTrendIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.quantityText = quantityText;
    this.costText = costText;
    this.priceText = priceText;
    this.valueChangeText = valueChangeText;
    this.gainLossText = gainLossText;
    this.valueTrendIcon = valueTrendIcon;
    this.gainLossTrendIcon = gainLossTrendIcon;
  }

  /**
   * Each concrete binding decides how a row's values reach these views.
   */
  public abstract void setRow(GainLossRow row);
}
