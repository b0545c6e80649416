/*
 * Maps a row layout's root and eight child views into slots, hands the eight views to
 * GainLossFooterBinding and keeps the root itself. A single dirty flag, guarded by the object's
 * monitor, is set by invalidateAll and cleared by executeBindings. setRow and field changes never
 * set it.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.gainandlosses.GainLossRow;
import com.quanorix.mobile.R;

/**
 * A row binding whose views are only looked up, never written to here.
 */
public class RealizedGainBinding extends GainLossFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 must match both the 9 passed to mapBindings and the indices the constructor
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateText, 1);
        sViewsWithIds.put(R.id.quantityText, 2);
        sViewsWithIds.put(R.id.costText, 3);
        sViewsWithIds.put(R.id.priceText, 4);
        sViewsWithIds.put(R.id.valueTrendIcon, 5);
        sViewsWithIds.put(R.id.valueChangeText, 6);
        sViewsWithIds.put(R.id.gainLossTrendIcon, 7);
        sViewsWithIds.put(R.id.gainLossText, 8);
    }
    /**
     * Slot 0, the root LinearLayout, is held here instead of being passed to the superclass.
     */
    private final LinearLayout rootLayout;

    public RealizedGainBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the ids above at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RealizedGainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order: slot 3 (R.id.costText) first, then slots
        // 1, 7, 8, 4, 2, 6 and 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x2 and asks for a pass, so the row reports pending bindings until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, since executeBindings and hasPendingBindings only
                // test the flag against zero.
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
        // False because the super call registered 0 observable fields.
        return false;
    }

    /**
     * Neither stores the row nor sets a flag, so calling it changes no view and schedules no pass.
     */
    @Override
    public void setRow(GainLossRow row) {
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
