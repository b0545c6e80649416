/*
 * Binds a summary row layout to a GainLossEntry held in mViewModel. Of the eighteen views passed
 * in, it keeps only the placeholder text, the amount, the title and the itemShort layout.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossEntry;

public abstract class SummaryBinding3 extends ViewDataBinding {
  public final TextView imagePlaceholder;

  public final TextView itemAmount;

  public final LinearLayout itemShort;

  public final TextView itemTitle;

  /**
   * There is no setter here and the constructor never assigns this field, so it stays null until a
   * subclass sets it.
   */
  protected GainLossEntry mViewModel;

  /**
   * The container, fillLayout, four guidelines and the label, digit and plain text views are
   * accepted but stored in no field, so only the four kept views can be reached through this
   * class.
   */
  protected SummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imagePlaceholder, ConstraintLayout container, LinearLayout fillLayout,
      TextView itemAmount, Guideline guideline, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, LinearLayout itemShort, TextView itemTitle, TextView sumTxtShtLabel,
      TextView sumTxtShtLabel2, TextView sumTxtSlfTxt, TextView sumTxtSlfDgt, TextView sumTxtMdmLabel,
      TextView textView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePlaceholder = imagePlaceholder;
    this.itemAmount = itemAmount;
    this.itemShort = itemShort;
    this.itemTitle = itemTitle;
  }
}
