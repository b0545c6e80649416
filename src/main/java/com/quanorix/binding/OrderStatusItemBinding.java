/*
 * Abstract holder for an order-status item row. Eight views come in, and five are kept as public
 * fields. The protected item field is not assigned here, and bindItem is left for a subclass.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.bond.metrics.QuoteDetails;

public abstract class OrderStatusItemBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final TextView statusText;

  public final ImageView iconImage;

  public final TextView dateText;

  public final TextView amountText;

  protected QuoteDetails item;

  protected OrderStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button4, LinearLayout cancelLl, TextView cancelTxt, Guideline guideline9,
      ImageView iconImg, TextView semanticLabelTv, TextView semanticValueTv, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = button4;
    // statusText is cancelTxt, dateText is semanticLabelTv, and amountText is semanticValueTv. The
    // cancel LinearLayout, guideline and view6 are dropped.
    this.statusText = cancelTxt;
    this.iconImage = iconImg;
    this.dateText = semanticLabelTv;
    this.amountText = semanticValueTv;
  }

  public abstract void bindItem(QuoteDetails item);
}
