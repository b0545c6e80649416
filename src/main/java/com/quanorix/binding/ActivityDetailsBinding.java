/*
 * Abstract data-binding base for the activity detail layout. The generated subclass passes every
 * view of the layout to the constructor, which keeps sixteen of them as public fields. tradeDetail
 * is left for subclasses, and nothing in this class assigns it.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quanorix.activity.ActivityItem;

/**
 * Base binding for the activity detail screen. Subclasses bind an ActivityItem through
 * setActivity; the labels, the title and the disclaimer are taken but not kept.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView feeText;
    public final TextView taxText;
    public final TextView totalText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView locationText;
    public final TextView referenceText;
    public final TextView activityIdText;
    public final TextView detailsText;
    public final TextView noteText;
    public final TextView typeText;
    public final TextView amountText;
    public final TextView assetClassText;
    public final TextView balanceText;
    public final TextView phoneText;
    /**
     * Neither the constructor nor any method here sets it, so it stays null until a subclass does.
     */
    protected ActivityItem tradeDetail;

    protected ActivityDetailsBinding(Object bindingComponent, View view, int localFieldCount, ImageView backButton, LinearLayout headerLayout,
                                     TextView typeText, TextView taxText, TextView referenceLabel, TextView feeText, TextView phoneText,
                                     TextView statusLabel, TextView locationLabel, TextView typeLabel, TextView detailsLabel, TextView activityIdLabel,
                                     TextView noteLabel, TextView feeLabel, TextView amountLabel, TextView taxLabel, TextView totalLabel,
                                     TextView priceLabel, TextView titleText, TextView locationText, TextView referenceText, TextView activityIdText,
                                     TextView priceText, TextView totalText, TextView statusText, TextView detailsText, TextView noteText,
                                     TextView amountText, TextView balanceText, TextView phoneLabel, TextView assetClassText, TextView disclaimerText,
                                     View divider, TextView footerDivider) {
        // localFieldCount is passed on unchanged; ViewDataBinding uses it to size its table of
        // observed fields.
        super(bindingComponent, view, localFieldCount);
        // Only position links a view to its field: typeText is the sixth argument, right after
        // headerLayout, while its field is declared near the end. A subclass must keep this exact
        // order.
        this.backButton = backButton;
        this.feeText = feeText;
        this.taxText = taxText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.locationText = locationText;
        this.referenceText = referenceText;
        this.activityIdText = activityIdText;
        this.detailsText = detailsText;
        this.noteText = noteText;
        this.typeText = typeText;
        this.amountText = amountText;
        this.assetClassText = assetClassText;
        this.balanceText = balanceText;
        this.phoneText = phoneText;
    }

    /**
     * The subclass implements this, and the base class never calls it.
     */
    public abstract void setActivity(ActivityItem activity);
}
