/*
 * Abstract data-binding base for a watchlist-name row. The constructor forwards its first three
 * arguments to ViewDataBinding and keeps only the icon and the name text view.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.watchlist.model.WatchlistNameItemResponse;

public abstract class WatchlistItemBinding3 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView nameText;

  protected WatchlistNameItemResponse item;

  protected WatchlistItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, ImageView icon, TextView nameText, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
  }

  /**
   * Abstract setter for the protected item field; the implementing binding decides how the row is
   * refreshed.
   */
  public abstract void setItem(WatchlistNameItemResponse item);
}
