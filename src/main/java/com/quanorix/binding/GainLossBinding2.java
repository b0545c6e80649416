/*
 * Abstract data-binding base for a gain/loss row. The constructor forwards the binding component,
 * root view and local field count to ViewDataBinding. It keeps the root layout and five text views
 * as public final fields.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GainLossBinding2 extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView subtitleText;

  public final TextView changeText;

  public final TextView percentText;

  /**
   * Holds the GainLossRow variable. Nothing in this class assigns it, so it stays null unless a
   * subclass sets it.
   */
  protected com.quanorix.gainandlosses.GainLossRow gainLoss;

  /**
   * The guidelines, icon, divider and space view are accepted here but are not kept in fields.
   */
  protected GainLossBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView valueText, Guideline guidelineStart,
      Guideline guidelineEnd, Guideline topGuideline, Guideline bottomGuideline, ImageView iconView,
      TextView subtitleText, TextView changeText, TextView percentText, View dividerView, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.changeText = changeText;
    this.percentText = percentText;
  }
}
