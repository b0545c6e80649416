/*
 * Abstract data-binding base for a gain-and-loss layout. A subclass passes every view of the
 * layout to the constructor in a fixed positional order. This class keeps three icons, one
 * LinearLayout and thirty TextViews as public final fields that callers read directly. Views
 * passed only to hold their place are discarded, such as the unnamed ImageViews, the ScrollView,
 * the trailing View and the numbered TextViews. The GainLossRow is supplied through the abstract
 * setGainLoss, and mGainLoss is the protected slot for it.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;

public abstract class GainLossBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns the row, so it keeps Java's default null here.
     */
    protected GainLossRow mGainLoss;
    public final ImageView gainIcon;
    public final ImageView lossIcon;
    public final ImageView trendIcon;
    public final LinearLayout contentLayout;
    public final TextView totalValue;


    /**
     * Views are matched by position, not by name. If two parameters of the same type were swapped
     * here, the wrong views would bind with no error. Only thirty-four of the fifty-two views are
     * kept. Every textViewN, imageView, imageView2, scrollView2 and view9 is dropped once the
     * constructor returns.
     */
    protected GainLossBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              ImageView gainIcon,
                              ImageView lossIcon,
                              ImageView imageView,
                              ImageView trendIcon,
                              ImageView imageView2,
                              LinearLayout contentLayout,
                              ScrollView scrollView2,
                              TextView totalValue,
                              TextView dateLabel,
                              TextView textView3,
                              TextView gainValue,
                              TextView lossValue,
                              TextView textView6,
                              TextView textView7,
                              TextView textView8,
                              TextView textView9,
                              TextView textView10,
                              TextView percentValue,
                              TextView priceLabel,
                              TextView priceValue,
                              TextView textView14,
                              TextView quantityLabel,
                              TextView textView16,
                              TextView textView17,
                              TextView quantityValue,
                              TextView costLabel,
                              TextView costValue,
                              TextView marketLabel,
                              TextView marketValue,
                              TextView dayLabel,
                              TextView dayValue,
                              TextView totalLabel,
                              TextView totalGainValue,
                              TextView realizedLabel,
                              TextView textView28,
                              TextView realizedValue,
                              TextView unrealizedLabel,
                              TextView unrealizedValue,
                              TextView feeLabel,
                              TextView textView33,
                              TextView textView34,
                              TextView feeValue,
                              TextView taxLabel,
                              TextView textView37,
                              TextView taxValue,
                              TextView netLabel,
                              TextView netValue,
                              TextView textView41,
                              TextView ratioValue,
                              TextView footerLabel,
                              TextView footerValue,
                              View view9) {
        // The superclass call has to come first in a Java constructor, and each final view field
        // is then assigned exactly once after it.
        super(bindingComponent, root, localFieldCount);
        this.gainIcon = gainIcon;
        this.lossIcon = lossIcon;
        this.trendIcon = trendIcon;
        this.contentLayout = contentLayout;
        this.totalValue = totalValue;
        this.dateLabel = dateLabel;
        this.gainValue = gainValue;
        this.lossValue = lossValue;
        this.percentValue = percentValue;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.quantityLabel = quantityLabel;
        this.quantityValue = quantityValue;
        this.costLabel = costLabel;
        this.costValue = costValue;
        this.marketLabel = marketLabel;
        this.marketValue = marketValue;
        this.dayLabel = dayLabel;
        this.dayValue = dayValue;
        this.totalLabel = totalLabel;
        this.totalGainValue = totalGainValue;
        this.realizedLabel = realizedLabel;
        this.realizedValue = realizedValue;
        this.unrealizedLabel = unrealizedLabel;
        this.unrealizedValue = unrealizedValue;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.taxLabel = taxLabel;
        this.taxValue = taxValue;
        this.netLabel = netLabel;
        this.netValue = netValue;
        this.ratioValue = ratioValue;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
    }
    /**
     * These fields are declared after the constructor, but they are still blank finals. A new view
     * field therefore needs both a declaration and an assignment in the constructor, or
     * compilation fails.
     */
    public final TextView dateLabel;
    public final TextView gainValue;
    public final TextView lossValue;
    public final TextView percentValue;
    public final TextView priceLabel;
    public final TextView priceValue;
    public final TextView quantityLabel;
    public final TextView quantityValue;
    public final TextView costLabel;
    public final TextView costValue;
    public final TextView marketLabel;
    public final TextView marketValue;
    public final TextView dayLabel;
    public final TextView dayValue;
    public final TextView totalLabel;
    public final TextView totalGainValue;
    public final TextView realizedLabel;
    public final TextView realizedValue;
    public final TextView unrealizedLabel;
    public final TextView unrealizedValue;
    public final TextView feeLabel;
    public final TextView feeValue;
    public final TextView taxLabel;
    public final TextView taxValue;
    public final TextView netLabel;
    public final TextView netValue;
    public final TextView ratioValue;
    public final TextView footerLabel;
    public final TextView footerValue;


    /**
     * The class gives no body, so every concrete binding must decide how the row reaches the views
     * above.
     */
    public abstract void setGainLoss(GainLossRow gainLoss);
}
