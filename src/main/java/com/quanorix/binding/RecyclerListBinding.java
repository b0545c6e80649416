/*
 * Holds the views of a list screen: a RecyclerView for items plus an empty-state text, an icon, a
 * retry button and the container around them. The constructor stores those five and drops the
 * extra LinearLayout and the trailing View.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final LinearLayout listContainer;

  public final Button retryButton;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final TextView emptyText;

  /**
   * The second LinearLayout argument, named textView, is not stored.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, LinearLayout textView, Button retryButton, ImageView iconImage,
      RecyclerView itemList, TextView emptyText, View imageView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.retryButton = retryButton;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
