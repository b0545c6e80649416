/*
 * Shows one ActivityFilterOption in a row. setActivity stores the option, sets bit 0x1 and
 * requests a pass, and executeBindings copies the option's selected state into checkBox and its
 * label into tvLabel. Bit 0x2, set by invalidateAll, forces the same write even when the option
 * has not changed. The flags are taken and cleared under the object's monitor, so each pass works
 * from a snapshot.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.activity.ActivityFilterOption;
import com.quanorix.mobile.R;

/**
 * Binds one activity type row of the filter panel: its label and whether it is selected.
 */
public class SelectableItemBinding extends CheckableItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
    }

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: slot 0 is the root row, 1 and 2 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts the checkbox (slot 1) first, then the root row (slot 0), then
        // the label (slot 2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRow.setTag(null);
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
    public void setActivity(ActivityFilterOption activityFilterOption) {
        // The field is written outside the lock, and the flag is set afterwards so the next pass
        // reads this option.
        this.activity = activityFilterOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one block means a setActivity that lands during the pass sets
            // 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityFilterOption option = this.activity;
        boolean optionSelected = false;
        java.lang.String optionLabel = null;

        // Example: after construction and setActivity the flags are 0x2 | 0x1 = 0x3, so one pass
        // writes both views. A later setActivity gives 0x1, which is still nonzero under the mask.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null option leaves the label empty and the box unchecked.
            if (option != null) {
                optionSelected = option.isSelected();
                optionLabel = option.getLabel();
            }
            this.checkBox.setChecked(optionSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, optionLabel);
        }
    }
    // 0x1: activity changed, 0x2: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
