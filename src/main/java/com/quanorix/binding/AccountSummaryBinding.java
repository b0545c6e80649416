/*
 * Declares the binding type for an account summary layout made of text rows, two linear sections,
 * divider views and two web views. The constructor takes every view reference but keeps none in
 * fields. It forwards only bindingComponent, root and localFieldCount to ViewDataBinding, and
 * AccountSummaryBindingImpl supplies the views.
 */
package com.quanorix.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AccountSummaryBinding extends ViewDataBinding {

    /**
     * The view arguments must arrive in exactly this order, because AccountSummaryBindingImpl
     * passes them by position from its slot array.
     */
    protected AccountSummaryBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout assetsLy, Guideline guideline1, LinearLayout liabilityLy, TextView textView131, TextView textView132, TextView cashSettledLabel, TextView textView22, TextView textView23, TextView debitLabel, TextView debitValue, TextView fundedLabel, TextView fundedValue, TextView liabilityValue, TextView textView28, TextView estateValue, TextView textView30, TextView textViewCashTrade, TextView textViewWithdraw, TextView withdrawValue, TextView fdicLabel, TextView titleTv, TextView totalAssetsLabel, TextView totalAssetsValue, TextView fdicValue, TextView marginCallLabel, TextView marginCallValue, View view10, View view12, View view23, View view24, View view6, View view7, View view8, View view9, WebView webview, WebView webview1) {
        super(bindingComponent, root, localFieldCount);
    }

}
