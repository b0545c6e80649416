/*
 * Holds typed references to the views of a detail screen that has a collapsing app bar, along with
 * the two model objects the screen shows. A concrete subclass inflates the layout and reads the
 * views out of its binding array. It then passes them to this constructor, which keeps some of
 * them as public fields and attaches the nested toolbar binding. Callers supply data through
 * setDetail and setQuote, whose bodies are left to the subclass.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;

public abstract class CollapsingDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included summary layout. The constructor registers it as contained, so its
   * pending bindings run as part of this binding's pass.
   */
  public final PortfolioSummaryBinding toolbarBinding;

  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

  public final ImageView headerImage;

  public final androidx.recyclerview.widget.RecyclerView listView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Quote model for the subclass's binding code. It is protected so that only the subclass reads
   * and writes it, together with detailModel below.
   */
  protected AccountSummary quoteModel;

  protected com.quanorix.model.PortfolioForwarder detailModel;

  /**
   * The subclass passes the arguments in the order it reads them from its binding array. The super
   * call must come first, because ViewDataBinding sets up the root view and the local field count.
   */
  protected CollapsingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PortfolioSummaryBinding toolbarContainer,
      Toolbar toolbar, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentContainer,
      ImageView backgroundImage, ImageView headerImage, RecyclerView listView,
      SwipeRefreshLayout swipeRefresh, TextView titleView, TextView captionText,
      TextView subtitleView, View primaryDivider, View secondaryDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarContainer;
    // Without this registration, the nested binding would not be executed together with this
    // binding's pass.
    setContainedBinding(this.toolbarBinding);
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.headerImage = headerImage;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setDetail(PortfolioForwarder detail);

  public abstract void setQuote(AccountSummary quote);

}
