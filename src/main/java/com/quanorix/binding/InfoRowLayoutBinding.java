/*
 * Holds three text views of an information row and a protected AccountSummary slot; the
 * constructor accepts eight views but keeps only total, value and quantity.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quanorix.model.AccountSummary;

public abstract class InfoRowLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvValue;
    protected AccountSummary item;

    protected InfoRowLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, TextView textViewHeader2, TextView textViewHeader1, TextView total, TextView value, TextView quantity, TextView tvSummary, View view2, View view) {
        super(dataBindingComponent, root, localFieldCount);
        // Field and parameter names differ: total is stored as tvUnit, value as tvLabel and
        // quantity as tvValue.
        this.tvUnit = total;
        this.tvLabel = value;
        this.tvValue = quantity;
    }
}
