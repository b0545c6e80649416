/*
 * Abstract base binding for an order details list item. It keeps five text views and the icon as
 * public fields for callers to fill, and holds an OrderStatus model that subclasses set through
 * setOrderDetailsModel.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView fourthTextview;
    @NonNull
    public final android.widget.TextView secondTextView;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView titleTextview;
    @NonNull
    public final android.widget.TextView tvOrderId;
    @NonNull
    public final android.widget.ImageView executedIcon;
    /**
     * Written only by code in this package or in subclasses; the base class itself never reads it.
     */
    @Bindable
    protected OrderStatus mOrderDetailsModel;

    /**
     * The layout, its guidelines, tvStatus and the divider are accepted but not stored; ivIcon is
     * kept as executedIcon.
     */
    protected OrderDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fourthTextview
        , androidx.constraintlayout.widget.ConstraintLayout layoutOrderStatus
        , androidx.constraintlayout.widget.Guideline layoutOrderStatusVerticalGuideline2
        , androidx.constraintlayout.widget.Guideline layoutOrderStatusVerticalGuideline3
        , androidx.constraintlayout.widget.Guideline layoutOrderStatusVerticalGuideline4
        , android.widget.ImageView ivIcon
        , android.widget.TextView secondTextView
        , android.widget.TextView thirdTextView
        , android.widget.TextView titleTextview
        , android.widget.TextView tvOrderId
        , android.widget.TextView tvStatus
        , android.view.View divider
        ) {
        // Only the field count and root reach the superclass; the view references are kept by the
        // assignments that follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthTextview = fourthTextview;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.titleTextview = titleTextview;
        this.tvOrderId = tvOrderId;
        this.executedIcon = ivIcon;
    }

    /**
     * Declared nullable, so an implementation has to accept clearing the model with null.
     */
    public abstract void setOrderDetailsModel(@Nullable OrderStatus orderDetailsModel);


}
