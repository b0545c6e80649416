/*
 * Abstract holder for a summary layout. It receives 17 views in a fixed parameter order and
 * exposes three of them. SummaryFragmentBinding supplies the views by casting its mapped slots.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SummaryBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  public final TextView headerText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline16, Guideline guideline17, Guideline guideline18, TextView headerTv,
      ImageView imageView6, RelativeLayout linearLayout4, TextView noDataTv,
      RecyclerView recyclerView, FrameLayout summaryFrag, TextView textView128, TextView textView149,
      TextView textView150, TextView textView151, TextView textView152, TextView textView91,
      ConstraintLayout titlesLy, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // container is the RelativeLayout passed as linearLayout4.
    this.container = linearLayout4;
    this.recyclerView = recyclerView;
    // headerText holds textView91, not headerTv. The headerTv view is accepted but not stored.
    this.headerText = textView91;
  }
}
