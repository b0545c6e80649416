/*
 * Declares the binding base for one overview section row: a ConstraintLayout section view with
 * title, value and detail texts and a first divider, plus a DataItem field for the bound data. The
 * three guidelines and the other two dividers are accepted but not stored.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.overview.model.DataItem;

public abstract class OverviewItemBinding extends ViewDataBinding {
  protected DataItem mDataItem;

  public final ConstraintLayout sectionView;

  public final TextView sectionTitle;

  public final View divider1;

  public final TextView sectionValue;

  public final TextView sectionDetail;

  protected OverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sectionView, TextView sectionTitle, View divider1, Guideline guidelineButton,
      Guideline guidelineButton4, Guideline guidelineButton5, TextView sectionValue,
      TextView sectionDetail, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionView = sectionView;
    this.sectionTitle = sectionTitle;
    this.divider1 = divider1;
    this.sectionValue = sectionValue;
    this.sectionDetail = sectionDetail;
  }

  /**
   * A subclass implements this, and it is the only way this base receives its DataItem.
   */
  public abstract void setDataItem(DataItem dataItem);
}
