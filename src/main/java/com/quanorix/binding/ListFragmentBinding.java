/*
 * Declares a binding base for a screen with a RecyclerView inside a SwipeRefreshLayout, together
 * with header, status and empty-message texts, three arrow icons and two LinearLayout buttons.
 * Each of the ten kept views is a public final field set once in the constructor, so callers read
 * them directly and cannot replace them.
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

/**
 * Keeps the arrows, buttons, header and empty message texts, list and refresh layout. The container
 * layout and the four guidelines passed in are not stored.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
  public final ImageView arrowAccount;

  public final ImageView arrowPosition;

  public final ImageView arrowStatus;

  public final LinearLayout buttonAccount;

  public final LinearLayout buttonPosition;

  public final TextView emptyMessageText;

  public final TextView headerText;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textViewStatus;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, ImageView arrowAccount, TextView headerText, ImageView arrowPosition,
      ImageView arrowStatus, LinearLayout buttonAccount, LinearLayout buttonPosition, TextView emptyMessageText,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textViewStatus) {
    // Each field takes the parameter of the same name, so the caller's positional order decides
    // which view lands where; arrowAccount is passed before headerText, and the other two arrows
    // come after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowAccount = arrowAccount;
    this.arrowPosition = arrowPosition;
    this.arrowStatus = arrowStatus;
    this.buttonAccount = buttonAccount;
    this.buttonPosition = buttonPosition;
    this.emptyMessageText = emptyMessageText;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.textViewStatus = textViewStatus;
  }
}
