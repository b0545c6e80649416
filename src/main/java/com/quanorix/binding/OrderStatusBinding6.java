/*
 * Shows an order's exchange in one title view and otherwise only exposes the mapped header views.
 * invalidateAll sets bit 0x2 and schedules a pass. executeBindings takes and clears the bits under
 * the lock. When they overlap 0x3, it reads the exchange from the inherited statusModel and writes
 * it, or writes null if no model is set.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;

/**
 * Binds the exchange of an OrderDetails to titleText; every other view is only mapped.
 */
public class OrderStatusBinding6 extends StatusHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 2 to 8 only; the root fills slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view17, 2);
        sViewsWithIds.put(R.id.view12, 3);
        sViewsWithIds.put(R.id.textView34, 4);
        sViewsWithIds.put(R.id.view13, 5);
        sViewsWithIds.put(R.id.textView41, 6);
        sViewsWithIds.put(R.id.textView42, 7);
        sViewsWithIds.put(R.id.textView43, 8);
    }

    /**
     * Bits 0x1 and 0x2 both fall in the 0x3 mask checked in executeBindings, so either one
     * rewrites the title; -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    public OrderStatusBinding6(DataBindingComponent bindingComponent, View root) {
        // 9 slots for indices 0 to 8. Slot 1 (titleText) is not in sViewsWithIds and is found
        // through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderStatusBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order; a slot whose view type differs from its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[2]
        );
        // The ConstraintLayout root is kept privately instead of being passed up; its tag and
        // titleText's are cleared before setRootTag attaches this binding to the root.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock keeps any bits set during the pass for a later
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String statusModelExchange = null;
        // Read once into a local, so the null check and the getExchange call see the same object.
        com.quanorix.orderstatus.OrderDetails statusModel = this.statusModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if (statusModel != null) {
                statusModelExchange = statusModel.getExchange();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, statusModelExchange);
        }
    }
}
