/*
 * Abstract base for an order summary binding built from top, middle and bottom panels. A subclass
 * passes the inflated views in parameter order, and the constructor keeps the three
 * ConstraintLayouts and five text views as public fields. Binding an OrderStatus is left to the
 * subclass's setOrderStatus, and the orderStatus field stays null until a subclass sets it.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
    public final TextView amountText;
    public final ConstraintLayout bottomPanel;
    public final TextView dateText;
    public final TextView feeText;
    public final ConstraintLayout middlePanel;
    protected OrderStatus orderStatus;
    public final TextView subtitleText;
    public final ConstraintLayout topPanel;
    public final TextView titleText;

    protected OrderSummaryBinding2(Object bindingComponent, View view, int localFieldCount,
                                   ConstraintLayout topLayout,
                                   ConstraintLayout centerLayout, TextView messageTxt, TextView messageTxtSub,
                                   Guideline horStart,
                                   Guideline verTop, Guideline horEnd, ImageView imageView4, ConstraintLayout bottomLayout,
                                   TextView leftTxt,
                                   TextView rightTxt, TextView bottomCenterTxt,
                                   TextView sizeTextView, View vert0, View vert1) {
        super(bindingComponent, view, localFieldCount);
        // Fields take arguments by position under different names: amountText is leftTxt, dateText
        // is rightTxt and feeText is bottomCenterTxt.
        this.topPanel = topLayout;
        this.middlePanel = centerLayout;
        this.titleText = messageTxt;
        this.subtitleText = messageTxtSub;
        this.bottomPanel = bottomLayout;
        this.amountText = leftTxt;
        this.dateText = rightTxt;
        this.feeText = bottomCenterTxt;
    }

    public abstract void setOrderStatus(OrderStatus orderStatus);
}
