/*
 * Writes a holding's exchange and security name into two text views. The constructor maps seven
 * slots, clears the bound views' tags and calls invalidateAll. executeBindings snapshots and
 * clears the flags under the lock and rewrites both texts when either low bit is set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.positions.HoldingItem;

/**
 * Binds a HoldingItem: the exchange goes to label and the security name to value. Bit 1
 * means the item was set and bit 2 means invalidateAll ran.
 */
public class PositionBinding extends PositionDetailBinding4 {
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
        // Slots 3 to 6 are found by view id. Slots 0 to 2 are the tagged root and text views.
        VIEW_IDS.put(R.id.view17, 3);
        VIEW_IDS.put(R.id.view12, 4);
        VIEW_IDS.put(R.id.textView34, 5);
        VIEW_IDS.put(R.id.view13, 6);
    }

    public PositionBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private PositionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Each cast must match the layout's view type. The order here follows the superclass
        // parameters, not the slots.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[2], (View)bindings[4], (View)bindings[6], (View)bindings[3]);
        this.rootLayout = ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HoldingItem item = this.mPosition;
        long changedFlags = dirtyFlags & 3L;
        String exchange = null;
        String securityName;
        // With no item, both strings stay null, so a pass clears label and value instead of
        // keeping the old text.
        if (changedFlags != 0L && item != null) {
            exchange = item.getExchange();
            securityName = item.getSecurityName();
        } else {
            securityName = null;
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.label, exchange);
            TextViewBindingAdapter.setText(this.value, securityName);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs. 2 lies in mask 3, so the next pass rewrites both texts
            // either way.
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
