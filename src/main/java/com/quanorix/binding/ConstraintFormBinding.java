/*
 * Gives typed access to a constraint-based panel that displays one order's details. A subclass
 * passes all of the layout's views in, and the constructor keeps the title, the panel and six
 * value text views. The OrderDetails variable holds the bound data. No setter for that variable
 * exists in this class, so it stays null unless a subclass assigns it.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderDetails;

public abstract class ConstraintFormBinding extends ViewDataBinding {
  /**
   * Not assigned by the constructor, so it starts as null.
   */
  protected OrderDetails orderDetail;

  public final TextView titleText;

  public final ConstraintLayout panel;

  public final TextView subtitleText;

  public final TextView amountText;

  public final TextView dateValueText;

  public final TextView accountValueText;

  public final TextView noteText;

  public final TextView statusValueText;

  protected ConstraintFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout panel, ConstraintLayout symbol, LinearLayout header,
      Guideline guideline20, Guideline status, Guideline date, Guideline account, Guideline note,
      Guideline spacer, Guideline guideline25, Guideline guideline27, ImageView imageView,
      TextView subtitleText, TextView amountText, TextView dateValueText, TextView accountValueText,
      TextView noteText, TextView textView, TextView textView18, TextView textView19,
      TextView textView20, TextView textView3, TextView statusValueText, TextView line,
      View textView29) {
    // The guidelines, image, header and remaining text views are accepted but not kept in fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.panel = panel;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateValueText = dateValueText;
    this.accountValueText = accountValueText;
    this.noteText = noteText;
    this.statusValueText = statusValueText;
  }
}
