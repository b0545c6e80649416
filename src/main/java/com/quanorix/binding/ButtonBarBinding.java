/*
 * Exposes the one view of a button bar layout that callers use: the constructor receives seven
 * views and keeps only the first Button as actionButton.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  public final Button actionButton;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmOrder, AppCompatImageView imageButton, RelativeLayout closeButton,
      TextView emptyText, TextView emptyText2, TextView retryButton, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image, layout and text view arguments are not stored in any field.
    this.actionButton = btnConfirmOrder;
  }
}
