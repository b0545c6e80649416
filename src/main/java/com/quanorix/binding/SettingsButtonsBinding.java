/*
 * Abstract data-binding base for a settings screen with buttons and a switch. The constructor
 * forwards its first three arguments to ViewDataBinding.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsButtonsBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final SwitchCompat toggleSwitch;

  public final Button secondaryButton;

  /**
   * Of the eight views passed in, only primaryButton, toggleSwitch and secondaryButton are kept in
   * fields.
   */
  protected SettingsButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chatButton, Button checkUpdateButton, Button primaryButton,
      Button resetPassword, SwitchCompat toggleSwitch, Button secondaryButton, TextView version,
      TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.toggleSwitch = toggleSwitch;
    this.secondaryButton = secondaryButton;
  }
}
