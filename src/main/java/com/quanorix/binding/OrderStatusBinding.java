/*
 * Abstract holder for an order-status layout. It takes 14 views and keeps four TextViews under new
 * names. The orderStatus field is protected and is never assigned here.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderStatusBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView quantity;

  public final TextView price;

  public final TextView total;

  protected OrderStatus orderStatus;

  protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddTxt, ConstraintLayout checkInBase, Guideline guideline13,
      Guideline guideline14, Guideline guideline15, ImageView iconImage, LinearLayout linearLayout,
      TextView location, TextView name, TextView note, TextView noteTv, TextView phoneTv,
      View view9, View view10) {
    super(_bindingComponent, _root, _localFieldCount);
    // title holds btnAddTxt, quantity holds location, price holds name, and total holds note.
    this.title = btnAddTxt;
    this.quantity = location;
    this.price = name;
    this.total = note;
  }

  /**
   * A subclass chooses how an OrderStatus is written into the four TextViews.
   */
  public abstract void bindOrderStatus(OrderStatus orderStatus);
}
