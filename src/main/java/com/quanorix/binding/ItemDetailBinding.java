/*
 * Exposes the views of an item detail layout along with two model slots, one for an AccountSummary
 * and one for a PortfolioForwarder. A subclass fills those slots through the two abstract setters.
 * The constructor keeps six of its nine views and drops the guideline, icon and divider.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;

public abstract class ItemDetailBinding extends ViewDataBinding {
  public final ConstraintLayout constraintDetail;

  public final TextView itemCode;

  public final TextView itemFeild;

  public final TextView itemOne;

  public final TextView itemPrice;

  public final TextView itemTitle;

  protected AccountSummary mItemModel;

  protected PortfolioForwarder mStateModel;

  /**
   * The views come in a different order from the field declarations, with constraintDetail sixth.
   * A caller must follow this parameter list, not the field list, or views end up in the wrong
   * fields.
   */
  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCode, Guideline guideline, ImageView icon, TextView itemFeild, TextView itemOne,
      ConstraintLayout constraintDetail, TextView itemPrice, TextView itemTitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCode = itemCode;
    this.itemFeild = itemFeild;
    this.itemOne = itemOne;
    this.constraintDetail = constraintDetail;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  public abstract void setItemModel(AccountSummary itemModel);

  public abstract void setStateModel(PortfolioForwarder stateModel);
}
