/*
 * Abstract view holder for a gains-and-losses row. A subclass supplies 23 views, and 18 of them
 * are kept in public fields whose names differ from the parameter names. The two label layouts,
 * periodLy, view2 and view3 are accepted but not stored. How a GainLossEntry reaches these views
 * is left to bindGainsLosses in a subclass.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossEntry;

public abstract class GainsLossesBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView valueText;

  public final TextView changeText;

  public final ImageView arrowUp;

  public final ImageView arrowDown;

  public final ImageView icon;

  public final TextView amountText;

  public final TextView percentText;

  public final LinearLayout rowA;

  public final LinearLayout rowB;

  public final TextView labelA;

  public final TextView labelB;

  public final TextView labelC;

  public final TextView labelD;

  public final TextView labelE;

  public final TextView labelF;

  public final TextView labelG;

  protected GainsLossesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNum, LinearLayout gainsLossesLabelsALy, LinearLayout gainsLossesLabelsBLy,
      TextView marketValueChange, TextView marketValueValue, LinearLayout periodLy,
      TextView periodType, ImageView positionIncreaseImg, ImageView positionProductImg,
      ImageView positionSymbolImg, TextView positionType, TextView positionValue,
      LinearLayout rowA, LinearLayout rowB, TextView title0, TextView title1, TextView title2,
      TextView title3, TextView title4, TextView title5, TextView title6, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mapping from parameter to field: title holds accountNum, subtitle holds marketValueChange,
    // valueText holds marketValueValue, and changeText holds periodType. A caller reaching for the
    // account number must use title.
    this.title = accountNum;
    this.subtitle = marketValueChange;
    this.valueText = marketValueValue;
    this.changeText = periodType;
    // The images are renamed by position: arrowUp is positionIncreaseImg, arrowDown is
    // positionProductImg, and icon is positionSymbolImg.
    this.arrowUp = positionIncreaseImg;
    this.arrowDown = positionProductImg;
    this.icon = positionSymbolImg;
    // amountText holds positionType and percentText holds positionValue, so the field name tells
    // you nothing about which layout view it points at.
    this.amountText = positionType;
    this.percentText = positionValue;
    this.rowA = rowA;
    this.rowB = rowB;
    // labelA through labelG follow title0 through title6 in order.
    this.labelA = title0;
    this.labelB = title1;
    this.labelC = title2;
    this.labelD = title3;
    this.labelE = title4;
    this.labelF = title5;
    this.labelG = title6;
  }

  /**
   * Each subclass decides how one entry's values are written into the fields above.
   */
  public abstract void bindGainsLosses(GainLossEntry entry);
}
