/*
 * Binds a list screen made of top and bottom recycler lists, a swipe-to-refresh wrapper on the top
 * list, and top, bottom and footer containers. None of these views is kept in a field.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding2 extends ViewDataBinding {
  /**
   * All twenty-two views are accepted and thrown away. Only the binding component, root and local
   * field count reach ViewDataBinding, so this class gives callers no typed access to any of them.
   */
  protected ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, ConstraintLayout footerContainer, Guideline guideline,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ImageView leftIcon, ImageView logoImage, TextView menuTitle, ImageView rightIcon,
      ImageView signalIcon, ConstraintLayout topContainer, LinearLayout topList, LinearLayout topText,
      LinearLayout bottomList, TextView leftText, RecyclerView bottomRecycle, RecyclerView topRecycle,
      SwipeRefreshLayout topRecycleRefresh, TextView topText3, TextView topText2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
