/*
 * Holds the views of a gain/loss row layout. mapBindings resolves 24 slots, 23 of them are passed
 * to GainsLossesBinding, and the root LinearLayout is kept here. executeBindings has no data to
 * write, so a pass only clears mDirtyFlags under the instance lock. invalidateAll sets that flag,
 * and hasPendingBindings reads it.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.gainandlosses.GainLossEntry;
import com.quanorix.mobile.R;

public class RealizedGainLossBinding extends GainsLossesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 23 and slot 0 is the root. Any new id needs the next free slot and a
        // larger count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout_realized, 1);
        sViewsWithIds.put(R.id.securityName_txtview_realized, 2);
        sViewsWithIds.put(R.id.cost_amount_txtview_realized, 3);
        sViewsWithIds.put(R.id.proceeds_txtview_realized, 4);
        sViewsWithIds.put(R.id.securityDesc_txtview_realized, 5);
        sViewsWithIds.put(R.id.security_quantity_txtview_realized, 6);
        sViewsWithIds.put(R.id.gl_realized_layout, 7);
        sViewsWithIds.put(R.id.imageView14, 8);
        sViewsWithIds.put(R.id.gl_txtview_realized, 9);
        sViewsWithIds.put(R.id.view24, 10);
        sViewsWithIds.put(R.id.parent_layout_unrealized, 11);
        sViewsWithIds.put(R.id.securityName_txtview_unrealized, 12);
        sViewsWithIds.put(R.id.mkt_price_txtview_unrealized, 13);
        sViewsWithIds.put(R.id.mkt_value_txtview_unrealized, 14);
        sViewsWithIds.put(R.id.securityDesc_unrealized_txtview, 15);
        sViewsWithIds.put(R.id.gl_share_unrealized_layout, 16);
        sViewsWithIds.put(R.id.imageView15, 17);
        sViewsWithIds.put(R.id.gl_share_unrealized_txtview, 18);
        sViewsWithIds.put(R.id.gl_unrealized_layout, 19);
        sViewsWithIds.put(R.id.imageView13, 20);
        sViewsWithIds.put(R.id.gl_unrealized_txtview, 21);
        sViewsWithIds.put(R.id.securityQuantity_unrealized_txtview, 22);
        sViewsWithIds.put(R.id.view_unrealized, 23);
    }
    /**
     * Every bit is set at first, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;


    public RealizedGainLossBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 24 covers slots 0 to 23; a smaller count would leave no room for the
        // highest mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private RealizedGainLossBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the order of the superclass constructor parameters, not by slot
        // number. A view of another type in a slot throws ClassCastException when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[23]
            );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class raises.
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
        // Nothing is observed, so there are no cases and a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void bindGainsLosses(@Nullable GainLossEntry GainsLosses) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings return false once this pass
        // has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
