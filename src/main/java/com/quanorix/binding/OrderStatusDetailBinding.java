/*
 * Declares the binding base for an order status detail screen: a root layout containing a content
 * layout, an account button, a status icon and a set of caption and value text views, plus an
 * OrderStatus field for the bound order. Every kept view is a public final field assigned once in
 * the constructor. The only way data comes in is setOrderStatus, which a subclass implements.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderStatusDetailBinding extends ViewDataBinding {
  /**
   * Protected so that an implementing subclass can hold the order its setOrderStatus receives.
   * Nothing in this class reads or writes it.
   */
  protected OrderStatus mOrderStatus;

  public final ConstraintLayout accountButton;

  public final ConstraintLayout contentLayout;

  public final ImageView statusIcon;

  public final ConstraintLayout rootLayout;

  public final TextView accountText;

  public final TextView accountValueText;

  public final TextView feeText;

  public final TextView feeValueText;

  public final TextView netText;

  public final TextView netValueText;

  public final TextView priceText;

  public final TextView priceValueText;

  public final TextView quantityValueText;

  public final TextView referenceText;

  public final TextView quantityText;

  public final TextView sideText;

  public final TextView sideValueText;

  public final TextView statusText;

  public final TextView statusValueText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView totalText;

  public final TextView totalValueText;

  public final TextView typeText;

  public final TextView dateText;

  public final TextView dateValueText;

  public final TextView miscText;

  public final TextView txnFeeText;

  /**
   * Parameters are positional and mostly TextView, so a caller that swaps two still compiles and
   * shows the wrong text. Only some are kept. guideLine1, the order id and type value texts, and both
   * separators are dropped.
   */
  protected OrderStatusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountButton, Guideline guideLine1, ConstraintLayout contentLayout, ImageView statusIcon,
      ConstraintLayout rootLayout, TextView accountText, TextView accountValueText, TextView feeText, TextView feeValueText,
      TextView netText, TextView netValueText, TextView orderIdText, TextView priceText, TextView priceValueText, TextView quantityText,
      TextView quantityValueText, TextView referenceText, TextView sideText, TextView sideValueText,
      TextView statusText, TextView statusValueText, TextView subtitleText, TextView titleText, TextView totalText, TextView totalValueText,
      TextView typeText, TextView typeValueText, TextView dateText, TextView dateValueText,
      TextView miscText, TextView txnFeeText, View sOne, View sTwo) {
    // The fields are assigned in a different order from the parameter list, for example
    // quantityValueText before quantityText. Because each field takes its same-named parameter,
    // the assignment order has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.contentLayout = contentLayout;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
    this.accountText = accountText;
    this.accountValueText = accountValueText;
    this.feeText = feeText;
    this.feeValueText = feeValueText;
    this.netText = netText;
    this.netValueText = netValueText;
    this.priceText = priceText;
    this.priceValueText = priceValueText;
    this.quantityValueText = quantityValueText;
    this.referenceText = referenceText;
    this.quantityText = quantityText;
    this.sideText = sideText;
    this.sideValueText = sideValueText;
    this.statusText = statusText;
    this.statusValueText = statusValueText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.totalText = totalText;
    this.totalValueText = totalValueText;
    this.typeText = typeText;
    this.dateText = dateText;
    this.dateValueText = dateValueText;
    this.miscText = miscText;
    this.txnFeeText = txnFeeText;
  }

  /**
   * Abstract, so this base cannot show order data on its own; a concrete subclass decides how the
   * order reaches the text views.
   */
  public abstract void setOrderStatus(OrderStatus orderStatus);
}
