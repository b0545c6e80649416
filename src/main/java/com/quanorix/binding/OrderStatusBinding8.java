/*
 * Fills four text views from a single OrderStatus object. setOrderStatus stores the object, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When the rebind
 * runs, executeBindings takes and clears the flags under the lock and reads every needed getter
 * from the current OrderStatus. It writes the tracking number, date-time and date text directly
 * and hands the remaining values to FormatUtils.setOrderDescription for the fourth view.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.util.FormatUtils;

import com.quanorix.mobile.R;

public class OrderStatusBinding8 extends OrderStatusBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only one view is found by id; the other bound views are located by their binding tags,
        // giving six slots with the root at 0.
        sViewsWithIds.put(R.id.textview_test, 5);
    }
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at start, so a pass is owed before any setter or invalidateAll runs. For
     * example, -1 & 0x3 is nonzero, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;


    public OrderStatusBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Clears binding tags on the four text views whose content executeBindings sets, now that
        // mapBindings has located them.
        firstText.setTag(null);

        secondText.setTag(null);

        thirdText.setTag(null);

        fourthText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full invalidation
            // rewrites all four views just as a new OrderStatus does.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags together, so a setOrderStatus call made during this
            // pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        double quantity = 0.0;
        double leavesQuantity = 0.0;
        // Reads the field once into a local so every getter below uses the same object even if
        // setOrderStatus replaces it meanwhile.
        OrderStatus orderStatusJavaLangObjectNull = this.orderStatus;
        java.lang.String liquidationType = null;
        java.lang.String orderDate = null;
        double executedQuantity = 0.0;
        java.lang.String securityType = null;
        java.lang.String quantityType = null;
        java.lang.String action = null;
        java.lang.String orderTime = null;
        java.lang.String price = null;
        java.lang.String status = null;
        java.lang.String orderType = null;
        java.lang.String limitPrice = null;
        java.lang.String orderId = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When orderStatus is null, the getters are skipped and the null and zero defaults
            // above are passed on.
            if (orderStatusJavaLangObjectNull != null) {
                // read orderStatus.getLiquidationType()
                liquidationType = orderStatusJavaLangObjectNull.getLiquidationType();
                // read orderStatus.getSecurityType()
                securityType = orderStatusJavaLangObjectNull.getSecurityType();
                // read orderStatus.getQuantity()
                quantity = orderStatusJavaLangObjectNull.getQuantity();
                // read orderStatus.getLimitPrice()
                limitPrice = orderStatusJavaLangObjectNull.getLimitPrice();
                // read orderStatus.getOrderDateTime()
                orderTime = orderStatusJavaLangObjectNull.getOrderDateTime();
                // read orderStatus.getPrice()
                price = orderStatusJavaLangObjectNull.getPrice();
                // read orderStatus.getLeavesQuantity()
                leavesQuantity = orderStatusJavaLangObjectNull.getLeavesQuantity();
                // read orderStatus.getDisplayAction()
                action = orderStatusJavaLangObjectNull.getDisplayAction();
                // read orderStatus.getOrderType()
                orderType = orderStatusJavaLangObjectNull.getOrderType();
                // read orderStatus.getStatus()
                status = orderStatusJavaLangObjectNull.getStatus();
                // read orderStatus.getQuantityType()
                quantityType = orderStatusJavaLangObjectNull.getQuantityType();
                // read orderStatus.getExecutedQuantity()
                executedQuantity = orderStatusJavaLangObjectNull.getExecutedQuantity();
                // read orderStatus.getTrackingNumber()
                orderId = orderStatusJavaLangObjectNull.getTrackingNumber();
                // read orderStatus.getOrderDate()
                orderDate = orderStatusJavaLangObjectNull.getOrderDate();
            }
            // read (orderStatus.getOrderDate()) + (" EST")
            orderDate = orderDate + " EST";
        }
        // Uses the same mask as the read step, so views are written only in a pass where their
        // values were recomputed. After setOrderStatus alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, orderId);
            TextViewBindingAdapter.setText(this.secondText, orderTime);
            TextViewBindingAdapter.setText(this.thirdText, orderDate);
            // The fourth view's text is built by FormatUtils from the action, quantities, prices,
            // status and type values rather than set directly.
            FormatUtils.setOrderDescription(this.fourthText, action, quantity, price, securityType, status, liquidationType, limitPrice, orderType, false, executedQuantity, leavesQuantity, quantityType);
        }
    }

    @Override
    public void setOrderStatus(OrderStatus OrderStatus) {
        this.orderStatus = OrderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
