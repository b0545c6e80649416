/*
 * Exposes typed view references and a bindable OrderStatus for an order-status layout whose
 * binding logic lives in a subclass. The subclass matches views by position and passes them to the
 * constructor, which stores 28 of them under field names that differ from the parameter names. The
 * constructor's assignments are therefore the only place that says which view each field refers
 * to.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quanorix.orderstatus.OrderStatus;

public abstract class AbstractOrderStatusBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView symbolText, quantityText, quantityTypeText, priceText;
    @NonNull
    public final TextView commissionText, miscText, txnFeeText;
    @NonNull
    public final TextView dateText, statusText, orderIdText;
    @NonNull
    public final TextView accountText, typeText, sideText;
    @NonNull
    public final TextView quantityValueText, quantityTypeValueText;
    @NonNull
    public final TextView amountText, feeText, totalText;
    @NonNull
    public final TextView netText;
    @NonNull
    public final TextView dateValueText;
    @NonNull
    public final TextView commissionValueText, miscValueText;
    @NonNull
    public final TextView txnFeeValueText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView statusIcon;
    @Bindable
    protected OrderStatus orderStatus;
    @NonNull
    public final View dividerView;
    protected AbstractOrderStatusBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ConstraintLayout contentLayout, Guideline dayGuideline,
                                         Guideline orderGuideline, ConstraintLayout guideline, ImageView notStartImg,
                                         ConstraintLayout detailLayout, TextView security, TextView ticker,
                                         TextView description, TextView securityText, TextView securityPrice,
                                         TextView status, TextView tax, TextView amount, TextView cancel,
                                         TextView securityAmount, TextView desAmount, TextView desOrderType,
                                         TextView desQunt, TextView yearAmount, TextView yearQunt, TextView fees,
                                         TextView text, TextView quantity, TextView tvCommission, TextView total,
                                         TextView commissionDetail, TextView goodTilValDetail,
                                         TextView goodTillTitleDetail, TextView totalDetailVal, TextView textTest,
                                         TextView auditTrail, TextView tvDisclaimer1, TextView quant_type_val,
                                         TextView quantity_val, TextView textSetting, View view8, View view10,
                                         View dividerView) {
        // Java requires this call first, and it lets ViewDataBinding record the root and local
        // field count before the final view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);

        this.contentLayout = contentLayout;
        // The icon comes from the notStartImg parameter, which sits between the ConstraintLayout
        // named guideline and detailLayout. A caller must keep an ImageView in that position.
        this.statusIcon = notStartImg;
        this.detailLayout = detailLayout;
        this.symbolText = security;
        this.quantityText = ticker;
        this.quantityTypeText = description;
        this.priceText = securityText;
        // From here the fields skip parameters: securityPrice, status, tax, cancel and desAmount
        // are not stored. Reordering the caller's arguments would silently change which view each
        // field holds.
        this.commissionText = amount;
        this.miscText = securityAmount;
        this.txnFeeText = desOrderType;
        this.dateText = desQunt;
        this.statusText = yearAmount;
        this.orderIdText = yearQunt;
        this.accountText = fees;
        this.typeText = text;
        this.sideText = quantity;
        this.quantityValueText = tvCommission;
        this.quantityTypeValueText = total;
        this.amountText = commissionDetail;
        this.feeText = goodTilValDetail;
        this.totalText = goodTillTitleDetail;
        this.netText = totalDetailVal;
        this.dateValueText = textTest;
        // auditTrail, which sits between textTest and tvDisclaimer1, is skipped. view8 and view10
        // are also skipped before dividerView.
        this.commissionValueText = tvDisclaimer1;
        this.miscValueText = quant_type_val;
        this.txnFeeValueText = quantity_val;
        this.noteText = textSetting;
        this.dividerView = dividerView;
    }
    public abstract void setOrderStatus(@Nullable OrderStatus OrderStatus);


}
