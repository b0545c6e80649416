/*
 * Abstract holder for a layout with a swipe-to-refresh container. It accepts nine views but keeps
 * only the SwipeRefreshLayout. The remaining views are not stored and can only be reached through
 * the root view.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;

  protected SwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImg, ConstraintLayout iconLy, TextView labelTv, TextView legacyLabelTv,
      LinearLayout linearLayout, TextView messageTv, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // swipeRefresh is the only field callers can use directly.
    this.swipeRefresh = swipeRefresh;
  }
}
