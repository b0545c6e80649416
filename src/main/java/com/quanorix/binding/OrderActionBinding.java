/*
 * Declares the binding for an order action row. It keeps the action button, the details layout and
 * two text views from the constructor, and drops the guideline and the divider view. The bound
 * model is a Quote from the orderstatus.bond.metrics package, held in mActionModel for whatever
 * subclass implements setActionModel.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.bond.metrics.Quote;

public abstract class OrderActionBinding extends ViewDataBinding {

    public final Button actionButton;

    public final LinearLayout detailsLayout;

    public final TextView hintText;

    public final TextView subtitleText;

    protected Quote mActionModel;

    protected OrderActionBinding(Object bindingComponent, View root, int localFieldCount, Button actionBtn, Guideline guideline4, LinearLayout linearLayout7, TextView textView88, TextView textView89, View view17) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionBtn;
        this.detailsLayout = linearLayout7;
        this.hintText = textView88;
        this.subtitleText = textView89;
    }

    public abstract void setActionModel(Quote actionModel);
}
