package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;

/**
 * Long-term lot row. Each column serves both display modes, so the names give both uses: date is
 * textOpenDate, qty is textQuantityOrCloseDate, unitcost is textUnitCostOrCost, costbasis is
 * textCostOrProceeds, glpershare is textUnitGainOrQuantity and gl is textGainLoss. imageView16 is
 * imageUnitGainTrend and imageView17 is imageGainLossTrend.
 */
public abstract class GainAndLossLongTermRowBinding extends ViewDataBinding {
  public final TextView textOpenDate;

  public final TextView textQuantityOrCloseDate;

  public final TextView textUnitCostOrCost;

  public final TextView textCostOrProceeds;

  public final TextView textUnitGainOrQuantity;

  public final TextView textGainLoss;

  public final ImageView imageUnitGainTrend;

  public final ImageView imageGainLossTrend;

  protected GainAndLossLongTermRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout glUnrealizedLayout, LinearLayout glpershareUnrealizedLayout, ImageView imageView16,
      ImageView imageView17, LinearLayout parentLayoutRealized, TextView txtviewCostbasis,
      TextView txtviewDate, TextView txtviewGl, TextView txtviewGlpershare, TextView txtviewQty,
      TextView txtviewUnitcost, View view24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOpenDate = txtviewDate;
    this.textQuantityOrCloseDate = txtviewQty;
    this.textUnitCostOrCost = txtviewUnitcost;
    this.textCostOrProceeds = txtviewCostbasis;
    this.textUnitGainOrQuantity = txtviewGlpershare;
    this.textGainLoss = txtviewGl;
    this.imageUnitGainTrend = imageView16;
    this.imageGainLossTrend = imageView17;
  }

  public abstract void setItem(GainLossRow item);
}
