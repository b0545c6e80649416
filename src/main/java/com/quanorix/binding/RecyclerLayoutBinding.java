/*
 * Holds the views of a layout built around a RecyclerView, with a content layout and an icon. A
 * subclass passes the inflated views to the constructor, which keeps these three as public fields.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ImageView iconView;

  public final RecyclerView recyclerView;

  protected RecyclerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, LinearLayout emptyLayout, ImageView iconView,
      RecyclerView recyclerView, TextView headerText, View view3) {
    // The super call must come first, because ViewDataBinding sets up the root view and local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }
}
