/*
 * Declares the view fields and the item slot for a position detail screen and leaves the binding
 * logic to subclasses. A subclass constructor passes every view of the layout in this
 * constructor's order. The named views are kept as public final fields, while the numbered
 * TextViews and the two plain Views are accepted only to fill their positions. setPosition is
 * abstract, so the subclass decides how an item reaches the views.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.quanorix.positions.ContractDataItem;

/**
 * Extends ViewDataBinding directly, so dirty tracking and executeBindings must come from the
 * subclass.
 */
public abstract class PositionDetailBinding2 extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and holds whatever was passed, null
     * included.
     */
    public final Button        actionButton;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final TextView symbolText;
    public final TextView quantityText;
    public final TextView priceText;
    public final TextView costText;
    public final TextView marketValueText;
    public final TextView gainText;
    public final TextView gainPercentText;
    public final TextView dayChangeText;
    public final TextView dayChangePercentText;
    public final TextView totalValueText;
    public final TextView openText;
    public final TextView highText;
    public final TextView lowText;
    public final TextView closeText;
    public final TextView volumeText;
    public final TextView averageCostText;
    public final TextView commissionText;
    public final TextView feeText;
    public final TextView netText;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView accountText;
    public final TextView dateText;
    public final TextView noteText;

    /**
     * Protected rather than final, so a subclass can store the current item here; nothing in this
     * class reads it.
     */
    protected ContractDataItem position;

    /**
     * The caller's argument list must match this order exactly: neighboring parameters of the same
     * type, such as gainText and gainPercentText or commissionText and feeText, still compile if
     * swapped but wire the wrong view.
     */
    protected PositionDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, NestedScrollView scrollView, ProgressBar progressBar,  TextView textView2, TextView symbolText, TextView textView4, TextView quantityText, TextView textView6, TextView priceText, TextView textView8,
                                TextView costText, TextView textView10, TextView marketValueText, TextView textView12, TextView gainText, TextView gainPercentText,  TextView textView15, TextView dayChangeText, TextView textView17, TextView dayChangePercentText,  TextView textView19, TextView totalValueText,  TextView textView21, TextView openText,  TextView textView23,  TextView textView25, TextView highText,  TextView textView27, TextView lowText,  TextView textView29, TextView closeText,  TextView textView31, TextView volumeText,  TextView textView33, TextView averageCostText,  TextView textView35, TextView commissionText, TextView feeText,  TextView textView37, TextView netText,  TextView textView39, TextView statusText,  TextView textView41, TextView typeText,  TextView textView43, TextView accountText,  TextView textView45, TextView dateText,  TextView textView47,  TextView textView49, TextView noteText,  View view46,  View view47) {
        // _localFieldCount tells the base class how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.symbolText = symbolText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.costText = costText;
        this.marketValueText = marketValueText;
        this.gainText = gainText;
        this.gainPercentText = gainPercentText;
        this.dayChangeText = dayChangeText;
        this.dayChangePercentText = dayChangePercentText;
        this.totalValueText = totalValueText;
        this.openText = openText;
        this.highText = highText;
        this.lowText = lowText;
        this.closeText = closeText;
        this.volumeText = volumeText;
        this.averageCostText = averageCostText;
        this.commissionText = commissionText;
        this.feeText = feeText;
        this.netText = netText;
        this.statusText = statusText;
        this.typeText = typeText;
        this.accountText = accountText;
        this.dateText = dateText;
        this.noteText = noteText;
    }

    /**
     * Subclasses implement this to accept a new item; whether it triggers a rebind depends on that
     * implementation.
     */
    public abstract void setPosition(ContractDataItem position);
}
