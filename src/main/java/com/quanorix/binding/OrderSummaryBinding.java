/*
 * Declares the typed view holder for an order summary screen that combines a Quote with an
 * OrderStatus. The constructor receives the layout's views in a fixed order and stores the
 * container and the named text views as public fields. The two images, the numbered text views and
 * the final View are not kept. Subclasses implement setSummary and setOrderItem to store the two
 * data objects and redraw the screen, as OrderSummaryBindingImpl does.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.orderstatus.Quote;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  /**
   * Order status behind the summary-driven text fields; it stays null until a setSummary
   * implementation stores one.
   */
  protected OrderStatus summary;

  /**
   * Quote whose values feed the symbol, name, change, cost, gain, price and range fields in
   * OrderSummaryBindingImpl's bindings.
   */
  protected Quote orderItem;

  public final RelativeLayout container;

  public final TextView quantityText;

  public final TextView priceText;

  public final TextView exchangeRateText;

  public final TextView marketValueText;

  public final TextView symbolText;

  public final TextView nameText;

  public final TextView dateText;

  public final TextView accountText;

  public final TextView valueText;

  public final TextView sideText;

  public final TextView costText;

  public final TextView changeText;

  public final TextView statusText;

  public final TextView gainText;

  public final TextView orderTypeText;

  public final TextView priceValueText;

  public final TextView totalText;

  public final TextView timeText;

  public final TextView routeText;

  public final TextView expiryText;

  public final TextView descriptionText;

  public final TextView notesText;

  public final TextView routeLabelText;

  public final TextView commissionText;

  public final TextView exchangeText;

  public final TextView modifiedText;

  public final TextView quantityDisplayText;

  public final TextView timestampText;

  /**
   * The parameter order must match the order in which the subclass passes its bindings array
   * entries. Most arguments share the TextView type, so reordering either side would compile but
   * silently attach fields to different views.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView11, ImageView imageView6, RelativeLayout container,
      TextView quantityText, TextView priceText, TextView textView105, TextView textView106,
      TextView textView107, TextView textView108, TextView textView109, TextView exchangeRateText,
      TextView textView111, TextView marketValueText, TextView textView113, TextView symbolText,
      TextView textView115, TextView nameText, TextView dateText, TextView accountText,
      TextView valueText, TextView sideText, TextView costText, TextView changeText,
      TextView statusText, TextView gainText, TextView orderTypeText, TextView priceValueText,
      TextView totalText, TextView textView37, TextView textView61, TextView textView82,
      TextView textView83, TextView textView84, TextView textView85, TextView textView86,
      TextView textView87, TextView textView88, TextView textView89, TextView timeText,
      TextView routeText, TextView expiryText, TextView descriptionText, TextView notesText,
      TextView routeLabelText, TextView commissionText, TextView exchangeText,
      TextView modifiedText, TextView quantityDisplayText, TextView textViewTransactionFee,
      View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.quantityText = quantityText;
    this.priceText = priceText;
    this.exchangeRateText = exchangeRateText;
    this.marketValueText = marketValueText;
    this.symbolText = symbolText;
    this.nameText = nameText;
    this.dateText = dateText;
    this.accountText = accountText;
    this.valueText = valueText;
    this.sideText = sideText;
    this.costText = costText;
    this.changeText = changeText;
    this.statusText = statusText;
    this.gainText = gainText;
    this.orderTypeText = orderTypeText;
    this.priceValueText = priceValueText;
    this.totalText = totalText;
    this.timeText = timeText;
    this.routeText = routeText;
    this.expiryText = expiryText;
    this.descriptionText = descriptionText;
    this.notesText = notesText;
    this.routeLabelText = routeLabelText;
    this.commissionText = commissionText;
    this.exchangeText = exchangeText;
    this.modifiedText = modifiedText;
    this.quantityDisplayText = quantityDisplayText;
    // timestampText comes from the parameter textView115; it has no parameter of its own name.
    this.timestampText = textView115;
  }

  /**
   * In OrderSummaryBindingImpl this stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setSummary(OrderStatus summary);

  /**
   * In OrderSummaryBindingImpl this stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setOrderItem(Quote orderItem);
}
