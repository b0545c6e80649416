/*
 * Binds one order-status record onto a detail layout of text views. The constructor maps the
 * inflated views, passes them up in a fixed order, clears their tags and calls invalidateAll.
 * setOrderStatus stores the record and sets bit 0. executeBindings then copies and clears the
 * flags under the lock, reads each getter once, formats values through FormatUtils, and writes
 * text, colors and visibilities. The views are written only when bit 0 or bit 1 is set, so a pass
 * with neither bit leaves every view as it was.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class OrderStatusBinding9 extends AbstractOrderStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Views that have an id but no binding expression go to slots 20–38. The lower slots hold
        // the root and the data-bound text views, which the superclass constructor receives by
        // index.
        viewIdMap.put(R.id.header_const, 20);
        viewIdMap.put(R.id.guideline_2, 21);
        viewIdMap.put(R.id.imageView13, 22);
        viewIdMap.put(R.id.child_const, 23);
        viewIdMap.put(R.id.guideline_1, 24);
        viewIdMap.put(R.id.view12, 25);
        viewIdMap.put(R.id.textView37, 26);
        viewIdMap.put(R.id.textView61, 27);
        viewIdMap.put(R.id.textView82, 28);
        viewIdMap.put(R.id.tv_quantity_type, 29);
        viewIdMap.put(R.id.textView87, 30);
        viewIdMap.put(R.id.textView86, 31);
        viewIdMap.put(R.id.textView89, 32);
        viewIdMap.put(R.id.textViewTxnFee, 33);
        viewIdMap.put(R.id.textView90, 34);
        viewIdMap.put(R.id.view13, 35);
        viewIdMap.put(R.id.textViewMiscFees, 36);
        viewIdMap.put(R.id.view14, 37);
        viewIdMap.put(R.id.textViewInterest, 38);
    }

    // bit 0: orderStatus, bit 1: initial bind, higher bits: derived conditions
    private long dirtyFlags = -1L;

    public OrderStatusBinding9(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 39-element array, so slots 0–38 are
        // the indices used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includes, viewIdMap));
    }
    private OrderStatusBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the record is a plain variable rather than an observable
        // field, so no registrations exist for onFieldChange to track.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[29]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[37]
                );
        // Each view that receives data has the tag left by the layout cleared, after mapBindings
        // has already used it to fill the array.
        this.detailLayout.setTag(null);
        this.symbolText.setTag(null);
        this.quantityText.setTag(null);
        this.quantityTypeText.setTag(null);
        this.priceText.setTag(null);
        this.miscText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.orderIdText.setTag(null);
        this.accountText.setTag(null);
        this.typeText.setTag(null);
        this.sideText.setTag(null);
        this.quantityValueText.setTag(null);
        this.quantityTypeValueText.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.dateValueText.setTag(null);
        this.commissionValueText.setTag(null);
        this.miscValueText.setTag(null);
        this.txnFeeValueText.setTag(null);
        setRootTag(root);
        // Must come after the fields are assigned. It sets bit 1 and schedules the first pass,
        // which fills every view even if setOrderStatus is never called. In that case the values
        // all come from the null-record branch.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setOrderStatus or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. Bit 1 alone is enough, because
                // executeBindings tests bits 0 and 1 together with mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOrderStatus(@Nullable com.quanorix.orderstatus.OrderStatus OrderStatus) {
        // Only the reference is stored. Later changes inside the same record are not picked up
        // until setOrderStatus or invalidateAll is called again.
        this.orderStatus = OrderStatus;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property-change listeners are told about the new variable before the rebind is
        // requested. The views themselves change only when executeBindings runs.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever counts as a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setOrderStatus that arrives while the views
        // are being written sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.quanorix.orderstatus.OrderStatus orderStatus = this.orderStatus;
        // Non-zero when the record changed (bit 0) or a full rebind was requested (bit 1). For
        // example, flags of 0x2 after invalidateAll give 0x2 here.
        long orderStatusDirty = dirtyFlags & 0x3L;
        // quantity gets a default up front because it is read after the main branch, both for the
        // quantity text and for the order description.
        double quantity = 0.0;
        boolean mutualFund;
        int feesColor;
        String amountDisplay;
        String interestDisplay;
        int interestColor;
        int amountColor;
        String feesDisplay;
        String account;
        String formattedGoodThroughDate;
        String formattedSide;
        String formattedStatus;
        int mutualFundVisibility;
        String formattedExecutionPrice;
        String commissionDisplay;
        String symbol;
        String orderDateTimeDisplay;
        String formattedOrderType;
        int commissionColor;
        String orderId;
        int filledVisibility;
        String side;
        String orderType;
        String securityType;
        String quantityType;
        String liquidationType;
        String tif;
        String limitPrice;
        String price;
        double executedQuantity;
        double leavesQuantity;
        String status;
        if (orderStatusDirty != 0L) {
            double amount;
            String goodThroughDate;
            double commission;
            double fees;
            double interest;
            String executionPrice;
            String orderDateTime;
            // Each getter is called once. getPrice feeds two values: price, passed raw to
            // setOrderDescription, and executionPrice, which is formatted for amountText.
            if (orderStatus != null) {
                status = orderStatus.getStatus();
                orderType = orderStatus.getOrderType();
                amount = orderStatus.getAmount();
                account = orderStatus.getAccount();
                securityType = orderStatus.getSecurityType();
                orderId = orderStatus.getTrackingNumber();
                limitPrice = orderStatus.getLimitPrice();
                symbol = orderStatus.getSymbol();
                quantityType = orderStatus.getQuantityType();
                liquidationType = orderStatus.getLiquidationType();
                goodThroughDate = orderStatus.getGoodThroughDate();
                price = orderStatus.getPrice();
                executedQuantity = orderStatus.getExecutedQuantity();
                leavesQuantity = orderStatus.getLeavesQuantity();
                orderDateTime = orderStatus.getOrderDateTime();
                commission = orderStatus.getCommission();
                quantity = orderStatus.getQuantity();
                side = orderStatus.getDisplayAction();
                tif = orderStatus.getTif();
                fees = orderStatus.getFees();
                interest = orderStatus.getInterest();
                executionPrice = orderStatus.getPrice();
            } else {
                // A null record binds zeros and nulls, which then go through the same formatters
                // as real values.
                amount = 0.0;
                executedQuantity = 0.0;
                leavesQuantity = 0.0;
                commission = 0.0;
                quantity = 0.0;
                fees = 0.0;
                interest = 0.0;
                orderDateTime = null;
                status = null;
                orderType = null;
                executionPrice = null;
                securityType = null;
                account = null;
                orderId = null;
                symbol = null;
                quantityType = null;
                goodThroughDate = null;
                liquidationType = null;
                limitPrice = null;
                price = null;
                side = null;
                tif = null;
            }
            // The status text depends on the executed quantity as well as the status string.
            formattedStatus = FormatUtils.describeOrderStatus(status, executedQuantity);
            // filled decides whether amountText and quantityTypeValueText are shown.
            boolean filled = FormatUtils.isExecutedOrFilled(status);
            formattedOrderType = FormatUtils.formatTitleCase(orderType);
            // Each money value is formatted and also tested for sign separately. The sign test
            // picks the text color below, and the formatted string later has its '+' characters
            // removed.
            String amountFormatted = FormatUtils.formatSignedDollarsAlt(amount);
            boolean amountNonNegative = FormatUtils.isNonNegativeValue(amount);
            // mutualFund selects the quantity format (three decimals or a whole number) and also
            // controls the visibility of two views.
            mutualFund = FormatUtils.isMutualFund(securityType);
            formattedGoodThroughDate = FormatUtils.formatIsoDate(goodThroughDate);
            orderDateTimeDisplay = orderDateTime + " EST";
            String commissionFormatted = FormatUtils.formatSignedDollarsAlt(commission);
            boolean commissionNonNegative = FormatUtils.isNonNegativeValue(commission);
            // side holds getDisplayAction. The normalized form is shown in the view, while the raw
            // value goes to setOrderDescription.
            formattedSide = FormatUtils.normalizeTradeSide(side);
            String feesFormatted = FormatUtils.formatSignedDollarsAlt(fees);
            boolean feesNonNegative = FormatUtils.isNonNegativeValue(fees);
            String interestFormatted = FormatUtils.formatSignedDollarsAlt(interest);
            boolean interestNonNegative = FormatUtils.isNonNegativeValue(interest);
            formattedExecutionPrice = FormatUtils.formatDollars(executionPrice);
            // Each test here repeats a condition that is already true inside this branch. As a
            // result, each pair of exclusive bits always records which way its test went.
            if (orderStatusDirty != 0L) {
                dirtyFlags |= filled ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= amountNonNegative ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // Bit 0x8000 (mutual fund) or bit 0x4000 (otherwise) later chooses which of the
                // two quantity strings is computed.
                if (mutualFund) {
                    dirtyFlags |= 0x20L | 0x8000L;
                } else {
                    dirtyFlags |= 0x10L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= commissionNonNegative ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= feesNonNegative ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= interestNonNegative ? 0x2000L : 0x1000L;
            }
            // GONE removes views from the layout so the rows close up. For example, when
            // isExecutedOrFilled is false for the status, both amountText and
            // quantityTypeValueText are hidden.
            filledVisibility = filled ? View.VISIBLE : View.GONE;
            if (amountNonNegative) {
                // Each color is resolved through the context of the view it will color: amount
                // uses priceText, commission uses dateValueText, fees use quantityTypeText and
                // interest uses commissionValueText. R.color.red is used when the non-negative
                // test fails; otherwise R.color.edit_bg is used.
                amountColor = ViewDataBinding.getColorFromResource(this.priceText, R.color.edit_bg);
            } else {
                amountColor = ViewDataBinding.getColorFromResource(this.priceText, R.color.red);
            }
            // Mutual funds hide quantityText and miscText; other securities show them.
            mutualFundVisibility = mutualFund ? View.GONE : View.VISIBLE;
            // The ternary and if/else forms here pick colors the same way: the non-negative test
            // chooses edit_bg, and its failure chooses red.
            commissionColor = commissionNonNegative ? ViewDataBinding.getColorFromResource(this.dateValueText, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.dateValueText, R.color.red);
            feesColor = feesNonNegative ? ViewDataBinding.getColorFromResource(this.quantityTypeText, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.quantityTypeText, R.color.red);
            if (interestNonNegative) {
                interestColor = ViewDataBinding.getColorFromResource(this.commissionValueText, R.color.edit_bg);
            } else {
                interestColor = ViewDataBinding.getColorFromResource(this.commissionValueText, R.color.red);
            }
            // A null formatted string stays null. Otherwise every '+' is removed, and the text
            // color carries the sign distinction.
            amountDisplay = amountFormatted != null ? amountFormatted.replace("+", "") : null;
            commissionDisplay = commissionFormatted != null ? commissionFormatted.replace("+", "") : null;
            if (feesFormatted != null) {
                feesDisplay = feesFormatted.replace("+", "");
            } else {
                feesDisplay = null;
            }
            if (interestFormatted != null) {
                interestDisplay = interestFormatted.replace("+", "");
            } else {
                interestDisplay = null;
            }
        } else {
            // Nothing here is written to the views, because the writing block below runs under the
            // same 0x3 mask. These values only give every local a value.
            limitPrice = null;
            price = null;
            status = null;
            executedQuantity = 0.0;
            leavesQuantity = 0.0;
            orderId = null;
            feesDisplay = null;
            amountDisplay = null;
            account = null;
            tif = null;
            formattedSide = null;
            symbol = null;
            formattedStatus = null;
            interestDisplay = null;
            commissionDisplay = null;
            formattedExecutionPrice = null;
            formattedOrderType = null;
            orderDateTimeDisplay = null;
            securityType = null;
            orderType = null;
            quantityType = null;
            liquidationType = null;
            side = null;
            formattedGoodThroughDate = null;
            mutualFundVisibility = View.VISIBLE;
            feesColor = 0;
            amountColor = 0;
            mutualFund = false;
            commissionColor = 0;
            filledVisibility = View.VISIBLE;
            interestColor = 0;
        }
        String wholeQuantity;
        // Whole-number form for non-mutual-fund securities. The int cast truncates toward zero, so
        // 12.7 shows as "12" and -3.9 as "-3".
        if ((dirtyFlags & 0x4000L) != 0L) {
            wholeQuantity = String.valueOf((int) quantity);
        } else {
            wholeQuantity = null;
        }
        // Mutual funds pass String.valueOf(quantity), such as "12.7" or "5.0", to
        // formatThreeDecimals.
        String decimalQuantity = (dirtyFlags & 0x8000L) != 0L ? FormatUtils.formatThreeDecimals(String.valueOf(quantity)) : null;
        long orderStatusChanged = dirtyFlags & 0x3L;
        // Picks the precomputed string for the security type. When neither bit 0 nor bit 1 is set,
        // the result is null and is not applied.
        String quantityDisplay = orderStatusChanged != 0L ? mutualFund ? decimalQuantity : wholeQuantity : null;
        // All view writes sit in one block guarded by the same mask as the computation, so a pass
        // writes every bound view or none of them.
        if (orderStatusChanged != 0L) {
            TextViewBindingAdapter.setText(this.symbolText, symbol);
            TextViewBindingAdapter.setText(this.quantityText, formattedStatus);
            // Values are placed by view, not by field name: quantityText shows the status,
            // dateText the account, statusText the side, orderIdText the time in force,
            // accountText the order id, typeText the date-time and sideText the quantity.
            this.quantityText.setVisibility(mutualFundVisibility);
            TextViewBindingAdapter.setText(this.quantityTypeText, feesDisplay);
            this.quantityTypeText.setTextColor(feesColor);
            TextViewBindingAdapter.setText(this.priceText, amountDisplay);
            this.priceText.setTextColor(amountColor);
            this.miscText.setVisibility(mutualFundVisibility);
            TextViewBindingAdapter.setText(this.dateText, account);
            TextViewBindingAdapter.setText(this.statusText, formattedSide);
            TextViewBindingAdapter.setText(this.orderIdText, tif);
            TextViewBindingAdapter.setText(this.accountText, orderId);
            TextViewBindingAdapter.setText(this.typeText, orderDateTimeDisplay);
            TextViewBindingAdapter.setText(this.sideText, quantityDisplay);
            TextViewBindingAdapter.setText(this.quantityValueText, formattedOrderType);
            // quantityTypeValueText only gets a visibility from this binding; its text is not set
            // here.
            this.quantityTypeValueText.setVisibility(filledVisibility);
            this.amountText.setVisibility(filledVisibility);
            TextViewBindingAdapter.setText(this.amountText, formattedExecutionPrice);
            TextViewBindingAdapter.setText(this.totalText, formattedGoodThroughDate);
            TextViewBindingAdapter.setText(this.dateValueText, commissionDisplay);
            this.dateValueText.setTextColor(commissionColor);
            TextViewBindingAdapter.setText(this.commissionValueText, interestDisplay);
            this.commissionValueText.setTextColor(interestColor);
            // The same description is written to two views. It is built from the raw, unformatted
            // fields plus executedQuantity and leavesQuantity, with the boolean argument fixed at
            // false for this layout.
            FormatUtils.setOrderDescription(this.miscValueText, side, quantity, price, securityType, status, liquidationType, limitPrice, orderType, false, executedQuantity, leavesQuantity, quantityType);
            FormatUtils.setOrderDescription(this.txnFeeValueText, side, quantity, price, securityType, status, liquidationType, limitPrice, orderType, false, executedQuantity, leavesQuantity, quantityType);
        }
    }
}
