/*
 * Abstract data-binding base for a holding row. The constructor forwards the first three arguments
 * to ViewDataBinding and keeps seven of the views passed in as public fields. Subclasses supply
 * setPosition for the HoldingItem.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PositionItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconView;

  public final TextView valueText;

  public final TextView quantityText;

  public final TextView priceText;

  public final TextView feeText;

  public final TextView interestText;

  protected com.quanorix.positions.HoldingItem position;

  /**
   * Several parameters are stored under different names: companyName becomes titleText,
   * marketValue becomes valueText, quantity becomes quantityText, symbolName becomes priceText and
   * interestTextView becomes interestText. The guidelines and totalPositionsText are not stored.
   */
  protected PositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, Guideline endGuideline, Guideline startGuideline, Guideline topGuideline,
      ImageView iconView, TextView marketValue, TextView quantity, TextView symbolName, TextView feeText,
      TextView totalPositionsText, TextView interestTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = companyName;
    this.iconView = iconView;
    this.valueText = marketValue;
    this.quantityText = quantity;
    this.priceText = symbolName;
    this.feeText = feeText;
    this.interestText = interestTextView;
  }

  /**
   * Abstract; the implementing binding decides how a new HoldingItem reaches the views.
   */
  public abstract void setPosition(com.quanorix.positions.HoldingItem position);
}
