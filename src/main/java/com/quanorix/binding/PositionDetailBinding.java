/*
 * Holds the position detail screen's view references and declares setPosition, which a concrete
 * binding must supply. The constructor takes the binding component, root and observable field
 * count, then 78 views in slot order, and keeps 40 of them in public final fields that callers and
 * subclasses use directly. The other 38 views, such as btShowmore, guideline28 and the numbered
 * textView parameters, are dropped, so nothing typed as this class can reach them. position
 * carries the holding from setPosition to the subclass's bind pass.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quanorix.positions.HoldingItem;

/**
 * Base type for the position detail screen. It only holds the view references the binding writes
 * to; PositionDetailBinding3 supplies setPosition and the binding logic.
 */
public abstract class PositionDetailBinding extends ViewDataBinding {
    /**
     * Set once from the parameter of the same name. Every field below follows that rule except
     * backButton.
     */
    public final Button defaultBadge;
    public final ImageView backButton;
    /**
     * Final and public, so it stays the same view object for the binding's whole life.
     */
    public final ImageView missingLabel;
    public final ImageView trendIconLeft;
    public final ImageView trendIconRight;
    public final ImageView missingDetail;
    public final TextView costText;
    public final TextView percentText;
    public final TextView feeText;
    public final TextView quantityText;
    public final TextView priceText;
    public final TextView locationText;
    public final TextView restrictionText;
    public final TextView costBasisText;
    public final TextView unitCostText;
    public final TextView dateText;
    public final TextView symbolText;
    public final TextView assetText;
    public final TextView typeText;
    public final TextView ratingText;
    public final TextView qtyText;
    public final TextView marketValueText;
    public final TextView netText;
    public final TextView accountText;
    public final TextView exchangeText;
    public final TextView dollarText;
    /**
     * callDateRow and callDateText are stored as two separate TextViews. The parameters
     * textViewCallDate, textViewCoupon, textViewMaturity and textViewMaturityDate that sit beside
     * them are not stored.
     */
    public final TextView callDateRow;
    public final TextView callDateText;
    public final TextView couponText;
    public final TextView yieldText;
    public final TextView maturityRow;
    public final TextView maturityDateText;
    /**
     * taxableText and taxableRow are separate views, while textViewTaxable is dropped.
     */
    public final TextView taxableText;
    public final TextView taxableRow;
    public final TextView taxText;
    public final TextView gainValueText;
    public final TextView gainLossText;
    public final TextView gainPercentText;
    /**
     * openCostText is stored, but tvUnitCost, tvTotalGl, tvTotalGlDollar, tvCostAmt and both
     * disclaimer views passed next to it are not.
     */
    public final TextView openCostText;
    /**
     * A plain View, and the only stored field that is not a Button, ImageView or TextView.
     */
    public final View bottomDivider;

    /**
     * Last holding given to setPosition; the subclass reads it when it binds.
     */
    protected HoldingItem position;

    /**
     * Views arrive in the order of their ids; only the views the binding writes to are stored.
     */
    protected PositionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btShowmore, Button defaultBadge, Guideline guideline28, ImageView missingLabel, ImageView trendIconLeft,
            ImageView trendIconRight, ImageView missingDetail, ImageView imageView6, LinearLayout linearLayout4,
            TextView textView1, TextView costText, TextView textView100, TextView percentText, TextView textView11,
            TextView feeText, TextView textView13, TextView quantityText, TextView textView15, TextView priceText,
            TextView textView17, TextView locationText, TextView restrictionText, TextView textView3, TextView textView37,
            TextView costBasisText, TextView textView5, TextView unitCostText, TextView textView61, TextView textView7,
            TextView dateText, TextView textView82, TextView textView83, TextView textView84, TextView textView85,
            TextView textView86, TextView textView87, TextView textView88, TextView textView89, TextView textView9,
            TextView textView91, TextView symbolText, TextView assetText, TextView typeText, TextView ratingText,
            TextView qtyText, TextView marketValueText, TextView netText, TextView textView99, TextView accountText,
            TextView textViewCallDate, TextView exchangeText, TextView textViewCoupon, TextView dollarText,
            TextView callDateRow, TextView callDateText, TextView textViewMaturity, TextView textViewMaturityDate,
            TextView couponText, TextView yieldText, TextView maturityRow, TextView maturityDateText,
            TextView textViewTaxable, TextView taxableText, TextView taxableRow, TextView taxText,
            TextView textviewAccntNo, TextView tvCostAmt, TextView gainValueText, TextView tvDisclaimer,
            TextView tvDisclaimer1, TextView gainLossText, TextView gainPercentText, TextView tvTotalGl,
            TextView tvTotalGlDollar, TextView tvUnitCost, TextView openCostText, View view12, View bottomDivider) {
        // Passes the component, root and observable field count up unchanged. _bindingComponent is
        // typed Object here, so this level enforces no component type.
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultBadge = defaultBadge;
        // The field is named backButton, but its value is the eighth view argument, imageView6, so
        // renaming layout ids must keep this pairing.
        this.backButton = imageView6;
        this.missingLabel = missingLabel;
        this.trendIconLeft = trendIconLeft;
        this.trendIconRight = trendIconRight;
        this.missingDetail = missingDetail;
        this.costText = costText;
        this.percentText = percentText;
        this.feeText = feeText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.locationText = locationText;
        this.restrictionText = restrictionText;
        this.costBasisText = costBasisText;
        this.unitCostText = unitCostText;
        this.dateText = dateText;
        this.symbolText = symbolText;
        this.assetText = assetText;
        this.typeText = typeText;
        this.ratingText = ratingText;
        this.qtyText = qtyText;
        this.marketValueText = marketValueText;
        this.netText = netText;
        this.accountText = accountText;
        this.exchangeText = exchangeText;
        this.dollarText = dollarText;
        this.callDateRow = callDateRow;
        this.callDateText = callDateText;
        this.couponText = couponText;
        this.yieldText = yieldText;
        this.maturityRow = maturityRow;
        this.maturityDateText = maturityDateText;
        this.taxableText = taxableText;
        this.taxableRow = taxableRow;
        this.taxText = taxText;
        this.gainValueText = gainValueText;
        this.gainLossText = gainLossText;
        this.gainPercentText = gainPercentText;
        this.openCostText = openCostText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so each concrete binding decides how the holding is stored and when a rebind is
     * requested. The base constructor does not call it.
     */
    public abstract void setPosition(HoldingItem position);
}
