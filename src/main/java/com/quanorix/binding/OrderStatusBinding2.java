/*
 * Shows one order-status row. bindOrderStatus stores an OrderStatus, marks it dirty and requests a
 * rebind. executeBindings later reads the stored item, formats its quantity, amount, price and
 * status through FormatUtils, and writes four strings and one color into four TextViews. Bit 0x1
 * means the item changed and 0x2 means invalidateAll; a pass recomputes only when either bit is
 * set (mask 0x3). The flags are read and written under the instance lock, while the views are
 * touched only in executeBindings.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.util.FormatUtils;

public class OrderStatusBinding2 extends OrderStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 14 belong to views with ids. Slot 0 is the root and slots 1 to 4 are the
        // views that executeBindings writes to, so mapBindings needs 15 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.data_layout, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.guideline13, 10);
        sViewsWithIds.put(R.id.guideline14, 11);
        sViewsWithIds.put(R.id.guideline15, 12);
        sViewsWithIds.put(R.id.view12, 13);
        sViewsWithIds.put(R.id.textView54, 14);
    }
    /**
     * Starts with every bit set, so a binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public OrderStatusBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderStatusBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
            this.price.setTag(null);
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.quantity.setTag(null);
            this.title.setTag(null);
            this.total.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with a null item and so writes the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, which also drops a pending 0x1. That is harmless
                // because the 0x3 mask in executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void bindOrderStatus(@Nullable com.quanorix.orderstatus.OrderStatus OrderStatus) {
        // A null item is accepted. The next pass then writes the null-item defaults instead of
        // failing.
        this.orderStatus = OrderStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound order status variable
        notifyPropertyChanged(12);
        // This schedules executeBindings rather than running it here, so the views change only
        // when the pass runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bindOrderStatus call during
            // the pass raises 0x1 again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderStatus orderStatus = this.orderStatus;
        java.lang.String amountString = null;
        java.lang.String status = null;
        java.lang.String quantityString = null;
        java.lang.String priceString = null;
        int amountColor = 0;

        // For example, after bindOrderStatus the copy holds 0x1, and 0x1 & 0x3 is nonzero, so
        // everything is recomputed. A copy of 0 skips both blocks and leaves the views as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {
            double quantityValue = 0.0;
            double amountValue = 0.0;
            java.lang.String priceValue = null;

            // With a null item, the quantity and amount stay 0.0 and the status and price stay
            // null before formatting.
            if (orderStatus != null) {
                quantityValue = orderStatus.getQuantity();
                amountValue = orderStatus.getAmount();
                status = orderStatus.getStatus();
                priceValue = orderStatus.getPrice();
            }

            quantityString = FormatUtils.formatQuantityPlain(quantityValue);
            boolean amountNonNegative = FormatUtils.isNonNegativeValue(amountValue);
            java.lang.String amountSigned = FormatUtils.formatSignedDollarsAlt(amountValue);
            priceString = FormatUtils.formatDollars(priceValue);

            // mark which color branch the amount takes
            if ((dirtyFlags & 0x3L) != 0) {
                if (amountNonNegative) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // The color is resolved through the price view, black for a non-negative amount and
            // red otherwise.
            amountColor = getColorFromResource(this.price, amountNonNegative ? R.color.black : R.color.red);
            if (amountSigned != null) {
                // Every '+' is removed from the signed text and minus signs are kept, so only
                // negative amounts show a sign.
                amountString = amountSigned.replace("+", "");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The price view gets the amount text and its color, the quantity view the price
            // string, the title view the quantity, and the total view the status.
            TextViewBindingAdapter.setText(this.price, amountString);
            this.price.setTextColor(amountColor);
            TextViewBindingAdapter.setText(this.quantity, priceString);
            TextViewBindingAdapter.setText(this.title, quantityString);
            TextViewBindingAdapter.setText(this.total, status);
        }
    }
}
