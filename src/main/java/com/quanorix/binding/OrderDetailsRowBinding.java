/*
 * Abstract base binding for an order details row. It keeps three of the eight views it receives as
 * public fields and declares a bindable OrderStatus slot.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderDetailsRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstTextview;
    @NonNull
    public final android.widget.TextView secondContentTextview;
    @NonNull
    public final android.widget.TextView secondTextview;
    /**
     * Unlike the item binding, no abstract setter is declared here, so nothing in this class
     * writes the model.
     */
    @Bindable
    protected OrderStatus mOrderDetailsModel;

    protected OrderDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstTextview
        , android.widget.TextView orderId
        , android.widget.TextView orderStatus
        , android.widget.TextView secondContentTextview
        , android.widget.TextView secondTextview
        , android.widget.TextView thirdContentTextview
        , android.widget.TextView thirdTextView
        , android.view.View view
        ) {
        // orderId, orderStatus, the third texts and the divider are accepted but dropped after
        // this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextview = firstTextview;
        this.secondContentTextview = secondContentTextview;
        this.secondTextview = secondTextview;
    }


}
