/*
 * Abstract base binding for a settings row. It keeps four views as public fields (the icon, the
 * switch, the action button and the item layout) and declares no bindable variable or setter.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    @NonNull
    public final android.widget.RelativeLayout headerView;

    /**
     * switchControl is stored under the name toggleSwitch and itemLayout under headerView. The
     * title, value and version texts, and the separator are dropped.
     */
    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.appcompat.widget.SwitchCompat switchControl
        , android.widget.RelativeLayout itemLayout
        , android.widget.Button actionButton
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView versionText
        , android.view.View separatorLine
        ) {
        // The assignments run in a different order from the parameters, which has no effect
        // because each final field is set once from its own argument.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.toggleSwitch = switchControl;
        this.actionButton = actionButton;
        this.headerView = itemLayout;
    }




}
