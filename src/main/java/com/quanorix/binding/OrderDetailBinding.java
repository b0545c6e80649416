/*
 * Declares the binding for an order detail screen with three inputs: an INotification, an
 * OrderDetails and a Quote. Each input sits in a protected field that OrderDetailBindingImpl reads
 * when it rebinds. The constructor takes every view in a fixed positional order and keeps 25 of
 * them as public fields. The rest, such as accountTv, rowNotification and the numbered labels, are
 * not kept.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quanorix.notifications.INotification;
import com.quanorix.orderstatus.OrderAction;
import com.quanorix.orderstatus.Quote;
import com.quanorix.orderstatus.OrderDetails;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final TextView accountText;

    public final TextView amountText;

    public final TextView changeText;

    public final TextView commissionText;

    public final LinearLayout contentLayout;

    public final TextView dateText;

    public final TextView errorText;

    public final TextView feeText;

    public final ImageView logoImage;

    public final TextView netText;

    public final TextView notesText;

    public final TextView priceLabel;

    public final TextView priceText;

    public final TextView quantityText;

    public final TextView referenceText;

    public final TextView settlementText;

    public final TextView sideText;

    public final TextView statusText;

    public final TextView symbolText;

    public final TextView timeText;

    public final TextView titleText;

    public final TextView totalText;

    public final TextView typeText;

    public final ImageView backButton;

    public final TextView executedPriceLabel;

    /**
     * Last value given to setOrderStatus; read by the order block of executeBindings.
     */
    protected OrderDetails mOrderStatus;

    /**
     * Last value given to setNotification; read by the notification block of executeBindings.
     */
    protected INotification mNotification;

    /**
     * The last value passed to setQuote, shown in changeText.
     */
    protected Quote mQuote;

    /**
     * Most fields take the parameter of the same name, but backButton takes imageView6 and
     * executedPriceLabel takes textView105. accountTv and accountText are separate views, and only
     * accountText is stored.
     */
    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView accountTv, TextView titleText, ImageView logoImage, ImageView imageView6, LinearLayout contentLayout, ConstraintLayout rowNotification, TextView symbolText, TextView priceText, TextView textView105, TextView textView106, TextView textView107, TextView textView108, TextView changeText, TextView textView115, TextView quantityText, TextView priceLabel, TextView statusText, TextView dateText, TextView accountText, TextView totalText, TextView feeText, TextView typeText, TextView sideText, TextView timeText, TextView textView82, TextView textView83, TextView textView84, TextView textView85, TextView textView86, TextView textView87, TextView textView88, TextView textView89, TextView textView91, TextView notesText, TextView referenceText, TextView amountText, TextView commissionText, TextView netText, TextView settlementText, TextView errorText, TextView textViewTransactionFee, View view25) {
        super(bindingComponent, root, localFieldCount);
        this.accountText = accountText;
        this.amountText = amountText;
        this.changeText = changeText;
        this.commissionText = commissionText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.errorText = errorText;
        this.feeText = feeText;
        this.logoImage = logoImage;
        this.netText = netText;
        this.notesText = notesText;
        this.priceLabel = priceLabel;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.referenceText = referenceText;
        this.settlementText = settlementText;
        this.sideText = sideText;
        this.statusText = statusText;
        this.symbolText = symbolText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.totalText = totalText;
        this.typeText = typeText;
        this.backButton = imageView6;
        this.executedPriceLabel = textView105;
    }

    /**
     * OrderDetailBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setNotification(INotification notification);

    /**
     * OrderDetailBindingImpl stores the value, sets dirty bit 0x2 and requests a rebind.
     */
    public abstract void setOrderStatus(OrderDetails orderStatus);

    /**
     * No field in this type holds the OrderAction passed here.
     */
    public abstract void setOrderAction(OrderAction orderAction);

    /**
     * OrderDetailBindingImpl stores the value in mQuote and sets dirty bit 0x4, which refreshes
     * only changeText.
     */
    public abstract void setQuote(Quote quote);
}
