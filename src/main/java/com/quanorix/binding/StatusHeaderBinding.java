/*
 * Declares the views of an order status header, plus an OrderDetails model field for the
 * subclass's binding code. The constructor keeps one view, as titleText.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderDetails;

public abstract class StatusHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  protected OrderDetails statusModel;

  protected StatusHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateText, TextView labelText,
      TextView recipientText, TextView senderText, TextView titleText, View secondaryDivider,
      View recipientDivider, View accentDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText holds the view passed as labelText, not the parameter named titleText.
    this.titleText = labelText;
  }
}
