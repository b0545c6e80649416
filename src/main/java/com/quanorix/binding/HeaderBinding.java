/*
 * Holds typed references to a header layout's views so calling code can use them directly. The
 * constructor passes the binding component, root and local field count to ViewDataBinding. It
 * keeps five of the eleven views it receives and drops the guidelines, the icon and the two plain
 * views. The GainLossRow slot has no setter here.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;

public abstract class HeaderBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView headerAmount;

  public final TextView headerTicker;

  public final TextView headerTitle;

  public final TextView labelNonTxble;

  /**
   * Java leaves this null because the constructor never assigns it, so a subclass must set it
   * before anything reads it.
   */
  protected GainLossRow mViewModel;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView headerAmount, TextView headerTicker, Guideline guideline,
      Guideline guideline2, Guideline guideline3, ImageView headerIcon, TextView labelNonTxble,
      TextView headerTitle, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerAmount = headerAmount;
    this.headerTicker = headerTicker;
    this.headerTitle = headerTitle;
    this.labelNonTxble = labelNonTxble;
  }
}
