/*
 * Holds the view references of a list screen that has an included summary toolbar, a
 * pull-to-refresh container, and title and subtitle text. The constructor stores the toolbar
 * binding and registers it as contained, so it is executed with this binding. It also keeps three
 * further views. viewModel holds the AccountSummary for the subclass's binding code.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.model.AccountSummary;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final PortfolioSummaryBinding toolbarBinding;

  public final TextView subtitleText;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  protected AccountSummary viewModel;

  protected ListScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PortfolioSummaryBinding toolbarContainer, ImageView imageviewBack,
      ImageView imageviewSearch, LinearLayout layout, RecyclerView listview,
      SwipeRefreshLayout swipeRefresh, TextView textviewContent, TextView textviewDate,
      TextView textviewDetailStatus, TextView textviewTitle, Toolbar toolbarHeader,
      View topDivider, View bottomDivider, View listDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarContainer;
    // Registering the included binding makes its pending bindings run during this binding's pass.
    setContainedBinding(this.toolbarBinding);
    this.swipeRefresh = swipeRefresh;
    // The subtitle field is the view passed as textviewContent, and the title field is the one
    // passed as textviewTitle.
    this.subtitleText = textviewContent;
    this.titleText = textviewTitle;
  }
}
