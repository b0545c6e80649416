/*
 * Binds one OrderStatus to a row. setOrderStatus stores the order, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits, reads
 * fourteen order fields and fills five text views: description and symbol as text, the order time
 * through convertShortDateToLong, and status as is. The title goes through
 * FormatUtils.setOrderDescription, which receives the raw action, quantities, prices and types. A
 * null order leaves every string null and every quantity 0.0, and these are still passed on.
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

public class RowOrderStatusV2Binding extends OrderSummaryBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.view12, 7);
        sViewsWithIds.put(R.id.view15, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.const_body_lay, 10);
        sViewsWithIds.put(R.id.guideline28, 11);
        sViewsWithIds.put(R.id.guideline29, 12);
        sViewsWithIds.put(R.id.guideline30, 13);
        sViewsWithIds.put(R.id.view6, 14);
    }

    public RowOrderStatusV2Binding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root, five bound text views and nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowOrderStatusV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], goes to the superclass as a ConstraintLayout rather than to a
        // field of this class; every cast must match the parameter at its position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (Guideline) bindings[11]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (View) bindings[14]
            );
        // Tags are cleared on the five text views written in executeBindings and on bottomPanel.
        this.bottomPanel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.feeText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderStatusOrderDateTime = null;
        String orderStatusIssueDate = null;
        double orderStatusLeavesQuantity = 0.0;
        String orderStatusPrice = null;
        OrderStatus orderStatus = this.orderStatus;
        String orderStatusDescription = null;
        String orderStatusSymbol = null;
        double orderStatusExecutedQuantity = 0.0;
        String orderStatusQuantityType = null;
        String orderStatusLimitPrice = null;
        double orderStatusQuantity = 0.0;
        String orderStatusOrderType = null;
        String orderStatusSecurityType = null;
        String orderStatusLiquidationType = null;
        String orderStatusStatus = null;
        String orderStatusDisplayAction = null;

        // One mask covers both bits, so a new order and a full rebind each recompute everything.
        if ((dirtyFlags & 0x3L) != 0) {
                if (orderStatus != null) {
                    orderStatusLeavesQuantity = orderStatus.getLeavesQuantity();
                    orderStatusDisplayAction = orderStatus.getDisplayAction();
                    orderStatusSymbol = orderStatus.getSymbol();
                    orderStatusLiquidationType = orderStatus.getLiquidationType();
                    orderStatusExecutedQuantity = orderStatus.getExecutedQuantity();
                    orderStatusPrice = orderStatus.getPrice();
                    orderStatusOrderType = orderStatus.getOrderType();
                    orderStatusSecurityType = orderStatus.getSecurityType();
                    orderStatusLimitPrice = orderStatus.getLimitPrice();
                    orderStatusStatus = orderStatus.getStatus();
                    orderStatusOrderDateTime = orderStatus.getOrderDateTime();
                    orderStatusQuantity = orderStatus.getQuantity();
                    orderStatusDescription = orderStatus.getDescription();
                    orderStatusQuantityType = orderStatus.getQuantityType();
                }

                // Called even when the order is null, in which case it receives null.
                orderStatusIssueDate = FormatUtils.convertShortDateToLong(orderStatusOrderDateTime);
                if (orderStatusDescription != null) {
                    // Lower-cased before capitalizeWords, so a description given as "LIMIT ORDER"
                    // reaches it as "limit order".
                    orderStatusDescription = orderStatusDescription.toLowerCase();
                }
                orderStatusDescription = FormatUtils.capitalizeWords(orderStatusDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Views are filled by value, not by name: amountText shows the description,
                // subtitleText the converted date, dateText the symbol and feeText the status.
                TextViewBindingAdapter.setText(this.amountText, orderStatusDescription);
                TextViewBindingAdapter.setText(this.subtitleText, orderStatusIssueDate);
                // titleText is handed to setOrderDescription directly instead of a string being
                // set here; the argument order must match its parameter list, since several
                // arguments share the String and double types.
                FormatUtils.setOrderDescription(this.titleText,
                        orderStatusDisplayAction,
                        orderStatusQuantity,
                        orderStatusPrice,
                        orderStatusSecurityType,
                        orderStatusStatus,
                        orderStatusLiquidationType,
                        orderStatusLimitPrice,
                        orderStatusOrderType,
                        true,
                        orderStatusExecutedQuantity,
                        orderStatusLeavesQuantity,
                        orderStatusQuantityType);
                TextViewBindingAdapter.setText(this.dateText, orderStatusSymbol);
                TextViewBindingAdapter.setText(this.feeText, orderStatusStatus);
        }
    }

    @Override
    public void setOrderStatus(OrderStatus orderStatus) {
        // Stored before the bit is set, so the requested pass reads the new order.
        this.orderStatus = orderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with this property's id.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0: nothing is observed, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits, since 0x2 alone makes executeBindings recompute every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: orderStatus changed, 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
