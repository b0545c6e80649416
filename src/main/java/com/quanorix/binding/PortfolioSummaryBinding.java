/*
 * Abstract base for a portfolio summary row binding: it keeps six of the nine views it receives
 * and declares setters for an AccountSummary model and a PortfolioForwarder handler, held in
 * protected fields for a subclass.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;

public abstract class PortfolioSummaryBinding extends ViewDataBinding {

    public final TextView titleTextView;
    public final ImageView iconImageView;
    public final TextView subtitleTextView;
    public final ConstraintLayout itemContainer;
    public final TextView priceTextView;
    public final TextView statusTextView;
    /**
     * Not assigned in this class; both stay null until a subclass sets them.
     */
    protected AccountSummary detailsModel;
    protected PortfolioForwarder actionHandler;

    protected PortfolioSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView gainLossTextView, Guideline guideline2, ImageView imageView, ImageView iconImageView, TextView categoryTextView, ConstraintLayout itemContainer, TextView priceTextView, TextView statusTextView, View view12) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by position, not by name: titleTextView receives the gainLossTextView
        // argument and subtitleTextView the categoryTextView argument.
        this.titleTextView = gainLossTextView;
        this.iconImageView = iconImageView;
        this.subtitleTextView = categoryTextView;
        this.itemContainer = itemContainer;
        this.priceTextView = priceTextView;
        this.statusTextView = statusTextView;
    }
    public abstract void setDetailsModel(AccountSummary averageModel);
    public abstract void setActionHandler(PortfolioForwarder actionHandler);
}
