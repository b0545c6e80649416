/*
 * Abstract data-binding base for the order details layout, which shows one order and its quote.
 * The subclass passes every view by position, and the constructor keeps 26 of them as public
 * fields. The two ImageViews, the numbered label views, the fee label and the trailing divider are
 * dropped. mOrderStatus and mOrderTotals are left for subclasses to fill.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderDetails;
import com.quanorix.orderstatus.Quote;

/**
 * Base binding for the order details screen with its quote. Subclasses bind an OrderDetails
 * through setOrderStatus and a Quote through setOrderTotals. The header bar (container) closes the
 * screen, and timestampText shows when the quote was loaded; the other labels are taken but not
 * kept.
 */
public abstract class ActivityOrderStatusDetailsBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView dollarText;
    public final TextView gainText;
    public final TextView symbolText;
    /**
     * Comes from the textView115 parameter, the sixteenth view argument, and not from a parameter
     * of its own name.
     */
    public final TextView timestampText;
    public final TextView nameText;
    public final TextView lastUpdateText;
    public final TextView orderQtyText;
    public final TextView percentText;
    public final TextView accountText;
    public final TextView lowText;
    public final TextView openQtyText;
    public final TextView tifText;
    public final TextView volumeText;
    public final TextView priceText;
    public final TextView changeText;
    public final TextView descriptionText;
    public final TextView exchangeText;
    public final TextView displayNameText;
    public final TextView sideText;
    public final TextView limitPriceText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView filledQtyText;
    public final TextView orderDateText;
    public final TextView fillPriceText;
    /**
     * Neither field is set here; both stay null until a subclass assigns them.
     */
    protected OrderDetails mOrderStatus;
    protected Quote mOrderTotals;

    /**
     * Arguments are positional; most share the TextView type, so a swapped order compiles but
     * binds the wrong view.
     */
    protected ActivityOrderStatusDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView11
            , ImageView imageView6
            , LinearLayout linearLayout4
            , TextView dollarText
            , TextView gainText
            , TextView textView105
            , TextView textView106
            , TextView textView107
            , TextView textView108
            , TextView textView109
            , TextView textView110
            , TextView textView111
            , TextView textView112
            , TextView textView113
            , TextView symbolText
            , TextView textView115
            , TextView nameText
            , TextView lastUpdateText
            , TextView orderQtyText
            , TextView percentText
            , TextView accountText
            , TextView lowText
            , TextView openQtyText
            , TextView tifText
            , TextView volumeText
            , TextView priceText
            , TextView changeText
            , TextView descriptionText
            , TextView textView37
            , TextView textView61
            , TextView textView82
            , TextView textView83
            , TextView textView84
            , TextView textView85
            , TextView textView86
            , TextView textView87
            , TextView textView88
            , TextView textView89
            , TextView textView91
            , TextView exchangeText
            , TextView displayNameText
            , TextView sideText
            , TextView limitPriceText
            , TextView countText
            , TextView timeText
            , TextView filledQtyText
            , TextView orderDateText
            , TextView fillPriceText
            , TextView textViewTransactionFee
            , View view14) {
        // localFieldCount goes straight to ViewDataBinding, which tracks that many observable
        // fields for change callbacks.
        super(bindingComponent, root, localFieldCount);
        // Two fields take a numbered argument: container comes from linearLayout4 (the third view)
        // and timestampText from textView115. Renaming either parameter means changing its
        // assignment as well.
        this.container = linearLayout4;
        this.dollarText = dollarText;
        this.gainText = gainText;
        this.symbolText = symbolText;
        // Any other numbered TextView passed in this slot would leave the timestamp field pointing
        // at a label.
        this.timestampText = textView115;
        this.nameText = nameText;
        this.lastUpdateText = lastUpdateText;
        this.orderQtyText = orderQtyText;
        this.percentText = percentText;
        this.accountText = accountText;
        this.lowText = lowText;
        this.openQtyText = openQtyText;
        this.tifText = tifText;
        this.volumeText = volumeText;
        this.priceText = priceText;
        this.changeText = changeText;
        this.descriptionText = descriptionText;
        this.exchangeText = exchangeText;
        this.displayNameText = displayNameText;
        this.sideText = sideText;
        this.limitPriceText = limitPriceText;
        this.countText = countText;
        this.timeText = timeText;
        this.filledQtyText = filledQtyText;
        this.orderDateText = orderDateText;
        this.fillPriceText = fillPriceText;
    }

    /**
     * Both setters are implemented by the subclass, and this class calls neither.
     */
    public abstract void setOrderStatus(OrderDetails orderStatus);

    public abstract void setOrderTotals(Quote orderTotals);
}
