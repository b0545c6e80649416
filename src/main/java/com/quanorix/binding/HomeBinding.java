/*
 * Declares the view references of a home screen that shows balance and quote figures, such as
 * price, change, volume, high, low, open, close and the day and year ranges. A concrete subclass
 * inflates the layout and passes the views to the constructor in its fixed parameter order. The
 * constructor keeps thirteen of them as public final fields: twelve text views and the refresh
 * container. The three HomeItem fields hold models for the subclass's binding code.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.home.HomeItem;

public abstract class HomeBinding extends ViewDataBinding {
  public final TextView balanceText;

  public final TextView changeText;

  public final TextView closeText;

  public final TextView dayRangeText;

  public final TextView highText;

  public final TextView lowText;

  public final TextView marketCapText;

  public final TextView openText;

  public final TextView priceText;

  public final TextView prevCloseText;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView volumeText;

  public final TextView yearRangeText;

  /**
   * Protected so the subclass's binding code can read or replace these three models; nothing in
   * this class sets them.
   */
  protected HomeItem primaryItem;

  protected HomeItem secondaryItem;

  protected HomeItem tertiaryItem;

  /**
   * The parameter order must match the order in which the subclass passes its array entries.
   * Swapping two TextView arguments still compiles, but the figures then appear in the wrong
   * views.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      ImageView imageViewFingerIcon, ImageView imageviewChange, SwipeRefreshLayout refreshLayout,
      TextView textview1, TextView textview2, TextView balanceCaptionText, TextView balanceText,
      TextView textview4, TextView changeText, TextView priceText, TextView volumeText,
      TextView highText, TextView lowText, TextView openText, TextView closeText,
      TextView prevCloseText, TextView marketCapText, TextView dayRangeText,
      TextView yearRangeText, TextView textview17, TextView textview18, TextView textview19,
      TextView textview20, TextView textview21, View imageView7, View imageView8,
      View imageView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.balanceText = balanceText;
    this.changeText = changeText;
    this.priceText = priceText;
    this.volumeText = volumeText;
    this.highText = highText;
    this.lowText = lowText;
    this.openText = openText;
    this.closeText = closeText;
    this.prevCloseText = prevCloseText;
    this.marketCapText = marketCapText;
    this.dayRangeText = dayRangeText;
    this.yearRangeText = yearRangeText;
  }
}
