/*
 * Fills one text view with a gain/loss entry's symbol. The constructor maps views into slots,
 * clears the bound views' tags and calls invalidateAll. requestRebind later leads to
 * executeBindings, which snapshots and clears mDirtyFlags under the lock and writes the symbol
 * when either low bit is set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.gainandlosses.GainLossEntry;
import com.quanorix.mobile.R;

/**
 * Binds the symbol of one GainLossEntry to value. Bit 1 means the entry was set and bit 2
 * means invalidateAll ran.
 */
public class GainLossBinding3 extends GainLossDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static
    {
        VIEW_IDS.put(R.id.view17, 2);
        VIEW_IDS.put(R.id.text_layout, 3);
        VIEW_IDS.put(R.id.view12, 4);
        VIEW_IDS.put(R.id.textView34, 5);
        VIEW_IDS.put(R.id.view13, 6);
    }

    public GainLossBinding3(DataBindingComponent bindingComponent, View root)
    {
        // 7 slots: 0 is the root, 1 is value, and 2 to 6 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private GainLossBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast must match the layout's view type. Slots are passed in the superclass
        // parameter order, not in slot order.
        super(bindingComponent, root, 0, (LinearLayout)bindings[3], (TextView)bindings[5], (TextView)bindings[1], (View)bindings[4], (View)bindings[6], (View)bindings[2]);
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        // Bound views carry layout tags that mapBindings uses to find them, and those tags are
        // cleared once the slots are filled.
        this.rootLayout.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        // Zeroing under the lock means a bit set during this pass waits for the next pass rather
        // than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GainLossEntry entry = this.mGainLossModel;
        String symbol = null;
        long changedFlags = dirtyFlags & 3L;
        // A null entry leaves symbol null, which clears value.
        if ((changedFlags != 0L) &&
                (entry != null)) {
            symbol = entry.getSymbol();
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.value, symbol);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // This assigns rather than ORs. 2 still lies in mask 3, so the next pass rewrites
            // value whether or not an entry was set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed fields are tracked, so a field change never asks for a rebind.
        return false;
    }
}
