/*
 * Abstract base for an order status binding. It keeps four text views passed by a subclass and
 * leaves binding an OrderStatus to the subclass's setOrderStatus, with the orderStatus field
 * available for that.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderStatusBinding7 extends ViewDataBinding {
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * Null until a subclass assigns it.
     */
    protected OrderStatus orderStatus;

    protected OrderStatusBinding7(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView messageTxt) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setOrderStatus(OrderStatus orderStatus);
}
