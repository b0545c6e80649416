/*
 * Turns one OrderStatus into the text, colors and visibility of an order detail screen.
 * setOrderStatus stores the status and sets bit 1, invalidateAll sets bit 2, and both request a
 * rebind. executeBindings then snapshots the flags, pulls every field from the status, formats the
 * fields with FormatUtils and records condition bits that choose between quantity and amount
 * variants. All views are written together whenever either low bit was set, so there is no
 * per-field update.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.util.FormatUtils;

public class OrderStatusBinding10 extends OrderStatusDetailBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2. After
     * that only bits 1 and 2 are stored here, and the higher condition bits live only in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 16 to 32 are found by view id. Slots 0 to 15 are the bound views whose tags the
        // constructor clears.
        VIEW_IDS.put(R.id.header_const, 16);
        VIEW_IDS.put(R.id.imageView13, 17);
        VIEW_IDS.put(R.id.child_const, 18);
        VIEW_IDS.put(R.id.guideline_1, 19);
        VIEW_IDS.put(R.id.view12, 20);
        VIEW_IDS.put(R.id.textView37, 21);
        VIEW_IDS.put(R.id.textView61, 22);
        VIEW_IDS.put(R.id.textView82, 23);
        VIEW_IDS.put(R.id.tv_quant_type, 24);
        VIEW_IDS.put(R.id.textView87, 25);
        VIEW_IDS.put(R.id.textView86, 26);
        VIEW_IDS.put(R.id.textView89, 27);
        VIEW_IDS.put(R.id.textViewTxnFee, 28);
        VIEW_IDS.put(R.id.tv_quant_val, 29);
        VIEW_IDS.put(R.id.textView90, 30);
        VIEW_IDS.put(R.id.view13, 31);
        VIEW_IDS.put(R.id.textViewMiscFees, 32);
    }

    public OrderStatusBinding10(DataBindingComponent bindingComponent, View root) {
        // 33 slots in all, numbered 0 to 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, INCLUDES, VIEW_IDS));
    }

    private OrderStatusBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type. Slot order differs from parameter order, so
        // reordering either side sends views to the wrong fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[18], (Guideline) bindings[19], (ConstraintLayout) bindings[16], (ImageView) bindings[17], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[32], (TextView) bindings[15], (TextView) bindings[28], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[24], (TextView) bindings[29], (View) bindings[20], (View) bindings[31]);
        // These tags are used by mapBindings to locate the sixteen bound views, and they are
        // cleared once mapping is done.
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.dateText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.netText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        this.accountText.setTag(null);
        this.typeText.setTag(null);
        this.priceValueText.setTag(null);
        this.quantityValueText.setTag(null);
        this.feeValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during the pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The status is read once into a local, so a concurrent setOrderStatus cannot swap it
        // partway through the pass.
        OrderStatus status = this.mOrderStatus;
        long changedFlags = dirtyFlags & 3L;
        // amount and isOption are read after the branch, so they need starting values even when
        // nothing changed.
        double amount = 0.0;
        boolean isOption = false;
        String displayAction;
        boolean isMutualFund;
        int miscFeeColor;
        String miscFeeText;
        String executionDateText;
        int feesColor;
        int commissionColor;
        int amountColor;
        String feesText;
        String timeInForceText;
        int fundHiddenVisibility;
        String trackingNumber;
        String orderDateTime;
        String note;
        String formattedPrice;
        String liquidationType;
        String limitPrice;
        String commissionText;
        String price;
        double quantity;
        String quantityType;
        String securityType;
        String statusName;
        double leavesQuantity;
        double executedQuantity;
        String actionText;
        String orderType;
        // Everything is recomputed from scratch on each pass, and nothing from earlier passes is
        // kept.
        if (changedFlags != 0L) {
            String timeInForce;
            double commission;
            double miscFee;
            double fees;
            String executionDateTime;
            // A null status yields zero numbers and null strings, which are then passed through
            // the same formatting below.
            if (status != null) {
                timeInForce = status.getTif();
                price = status.getPrice();
                commission = status.getCommission();
                trackingNumber = status.getTrackingNumber();
                securityType = status.getSecurityType();
                orderDateTime = status.getOrderDateTime();
                executedQuantity = status.getExecutedQuantity();
                note = status.getNote();
                executionDateTime = status.getExecutionDateTimeFormatted();
                liquidationType = status.getLiquidationType();
                limitPrice = status.getLimitPrice();
                leavesQuantity = status.getLeavesQuantity();
                statusName = status.getStatus();
                quantityType = status.getQuantityType();
                amount = status.getAmount();
                quantity = status.getQuantity();
                displayAction = status.getDisplayAction();
                orderType = status.getOrderType();
                miscFee = status.getMiscFeeValue();
                fees = status.getFees();
            } else {
                commission = 0.0;
                executedQuantity = 0.0;
                leavesQuantity = 0.0;
                amount = 0.0;
                quantity = 0.0;
                miscFee = 0.0;
                fees = 0.0;
                executionDateTime = null;
                timeInForce = null;
                price = null;
                trackingNumber = null;
                securityType = null;
                orderDateTime = null;
                note = null;
                liquidationType = null;
                limitPrice = null;
                statusName = null;
                quantityType = null;
                displayAction = null;
                orderType = null;
            }
            // The FormatUtils helpers run even for a null status, so they receive null strings and
            // zero numbers.
            timeInForceText = FormatUtils.describeTimeInForce(timeInForce);
            formattedPrice = FormatUtils.formatDollars(price);
            String commissionFormatted = FormatUtils.formatSignedDollarsAlt(commission);
            boolean commissionNonNegative = FormatUtils.isNonNegativeValue(commission);
            isMutualFund = FormatUtils.isMutualFund(securityType);
            isOption = FormatUtils.isOption(securityType);
            boolean amountNonNegative = FormatUtils.isNonNegativeValue(amount);
            actionText = FormatUtils.describeTradeAction(displayAction);
            String miscFeeFormatted = FormatUtils.formatSignedDollarsAlt(miscFee);
            boolean miscFeeNonNegative = FormatUtils.isNonNegativeValue(miscFee);
            String feesFormatted = FormatUtils.formatSignedDollarsAlt(fees);
            boolean feesNonNegative = FormatUtils.isNonNegativeValue(fees);
            // Record each evaluated condition as a dirty bit; the derived values below read these bits.
            if (changedFlags != 0L) {
                dirtyFlags |= commissionNonNegative ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isMutualFund) {
                    // Mutual funds set 0x8000, so the three-decimal quantity is built below. Other
                    // types set 0x4000 for the truncated whole-number quantity.
                    dirtyFlags = dirtyFlags | 0x20L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x4000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                // 0x80 marks an option and selects the scaled amount below. 0x40 selects the plain
                // amount.
                dirtyFlags |= isOption ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= amountNonNegative ? 8192L : 4096L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= miscFeeNonNegative ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= feesNonNegative ? 2048L : 1024L;
            }
            // replace removes every T, not only the first, before formatDateTime sees the string.
            String executionDateWithoutSeparator = executionDateTime != null ? executionDateTime.replace("T", "") : null;
            // The plus sign is stripped so that only negative values show a sign, and those values
            // are also colored red.
            commissionText = commissionFormatted != null ? commissionFormatted.replace("+", "") : null;
            // Each color is resolved through the view it is applied to: commission on
            // quantityText, misc fee on priceText, fees on quantityValueText and amount on
            // priceValueText. Non-negative values get edit_bg, except the amount, which gets
            // black.
            commissionColor = commissionNonNegative ? ViewDataBinding.getColorFromResource(this.quantityText, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.quantityText, R.color.red);
            // Mutual funds hide both subtitleText and dateText.
            fundHiddenVisibility = isMutualFund ? View.GONE : View.VISIBLE;
            amountColor = amountNonNegative ? ViewDataBinding.getColorFromResource(this.priceValueText, R.color.black)
                    : ViewDataBinding.getColorFromResource(this.priceValueText, R.color.red);
            miscFeeColor = miscFeeNonNegative ? ViewDataBinding.getColorFromResource(this.priceText, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.priceText, R.color.red);
            feesColor = feesNonNegative ? ViewDataBinding.getColorFromResource(this.quantityValueText, R.color.edit_bg)
                    : ViewDataBinding.getColorFromResource(this.quantityValueText, R.color.red);
            String executionDate = FormatUtils.formatDateTime(executionDateWithoutSeparator);
            miscFeeText = miscFeeFormatted != null ? miscFeeFormatted.replace("+", "") : null;
            feesText = feesFormatted != null ? feesFormatted.replace("+", "") : null;
            // A fixed " EST" suffix is appended to whatever formatDateTime returns.
            executionDateText = executionDate + " EST";
        } else {
            // When neither low bit is set, no view is written, so these placeholders only satisfy
            // Java's definite assignment rule.
            quantity = 0.0;
            executedQuantity = 0.0;
            leavesQuantity = 0.0;
            fundHiddenVisibility = View.VISIBLE;
            miscFeeColor = 0;
            commissionColor = 0;
            isMutualFund = false;
            feesColor = 0;
            amountColor = 0;
            actionText = null;
            miscFeeText = null;
            commissionText = null;
            note = null;
            trackingNumber = null;
            timeInForceText = null;
            feesText = null;
            orderDateTime = null;
            price = null;
            securityType = null;
            statusName = null;
            liquidationType = null;
            limitPrice = null;
            quantityType = null;
            displayAction = null;
            formattedPrice = null;
            executionDateText = null;
            orderType = null;
        }
        // Options are quoted per share, so the amount is scaled by the contract size.
        String optionAmountText = null;
        // Example: an option amount of 1.25 becomes 125.0 before formatting.
        if ((dirtyFlags & 0x80L) != 0L) {
            String optionAmount = FormatUtils.formatSignedDollarsAlt(100.0 * amount);
            if (optionAmount != null) {
                optionAmountText = optionAmount.replace("+", "");
            }
        }
        String wholeQuantityText = null;
        if ((dirtyFlags & 0x4000L) != 0L) {
            // The cast truncates toward zero, so 12.7 shows as "12" and -3.9 as "-3".
            wholeQuantityText = String.valueOf((int) quantity);
        }
        String fundQuantityText = null;
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Fund quantities keep their fraction: 12.5 becomes the string "12.5" before
            // formatThreeDecimals sees it.
            fundQuantityText = FormatUtils.formatThreeDecimals(String.valueOf(quantity));
        }
        String plainAmountText = null;
        if ((dirtyFlags & 0x40L) != 0L) {
            String plainAmount = FormatUtils.formatSignedDollarsAlt(amount);
            if (plainAmount != null) {
                plainAmountText = plainAmount.replace("+", "");
            }
        }
        // This is recomputed from the ORed copy, but the mask keeps only bits 1 and 2, so the
        // condition bits do not widen it.
        long bindingFlags = dirtyFlags & 3L;
        String quantityDisplay;
        String amountDisplay;
        if (bindingFlags != 0L) {
            // Only the variant whose bit was set above is non-null here, and the same condition
            // picks it.
            quantityDisplay = isMutualFund ? fundQuantityText : wholeQuantityText;
            amountDisplay = isOption ? optionAmountText : plainAmountText;
        } else {
            quantityDisplay = null;
            amountDisplay = null;
        }
        if (bindingFlags != 0L) {
            // View names do not describe their content. titleText shows the note, priceText the
            // misc fee, quantityText the commission and feeText the tracking number. totalText
            // shows the action, netText the order type, statusText the order time and
            // referenceText the execution date. accountText shows the quantity, typeText the
            // price, priceValueText the amount and quantityValueText the fees.
            TextViewBindingAdapter.setText(this.titleText, note);
            this.subtitleText.setVisibility(fundHiddenVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, timeInForceText);
            TextViewBindingAdapter.setText(this.priceText, miscFeeText);
            this.priceText.setTextColor(miscFeeColor);
            TextViewBindingAdapter.setText(this.quantityText, commissionText);
            this.quantityText.setTextColor(commissionColor);
            this.dateText.setVisibility(fundHiddenVisibility);
            TextViewBindingAdapter.setText(this.feeText, trackingNumber);
            TextViewBindingAdapter.setText(this.totalText, actionText);
            TextViewBindingAdapter.setText(this.netText, orderType);
            TextViewBindingAdapter.setText(this.statusText, orderDateTime);
            TextViewBindingAdapter.setText(this.referenceText, executionDateText);
            TextViewBindingAdapter.setText(this.accountText, quantityDisplay);
            TextViewBindingAdapter.setText(this.typeText, formattedPrice);
            this.priceValueText.setTextColor(amountColor);
            TextViewBindingAdapter.setText(this.priceValueText, amountDisplay);
            TextViewBindingAdapter.setText(this.quantityValueText, feesText);
            this.quantityValueText.setTextColor(feesColor);
            // feeValueText gets its text from this helper, which receives the raw fields rather
            // than the formatted strings built above.
            FormatUtils.setOrderDescription(this.feeValueText, displayAction, quantity, price, securityType, statusName,
                    liquidationType, limitPrice, orderType, false, executedQuantity, leavesQuantity, quantityType);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by a setter or by invalidateAll counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1, but both bits fall inside mask 3, so the next
            // pass still rebinds everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOrderStatus(OrderStatus orderStatus) {
        // The field is written before the flag is set under the lock, so the pass that the flag
        // triggers reads the new status.
        this.mOrderStatus = orderStatus;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property id 27, then schedules the pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
