/*
 * Binds a row layout to an IncomeEntry by writing the entry's month into valueText. The
 * constructor maps the inflated views into a six-slot array, passes them to the superclass, and
 * calls invalidateAll, which sets the 0x2 bit and asks for a rebind. executeBindings then takes a
 * locked snapshot of dirtyFlags, clears the field, and updates the text only when the 0x1 or 0x2
 * bit is set. No observable fields are tracked, so the text changes only through these dirty bits.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.income.IncomeEntry;
import com.quanorix.mobile.R;

public class DividerRowBinding extends SingleTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    // region View fields
    private final ConstraintLayout rootLayout;
    // endregion

    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        sViewsWithIds.put(R.id.view17, 2);
        sViewsWithIds.put(R.id.view12, 3);
        sViewsWithIds.put(R.id.textView34, 4);
        sViewsWithIds.put(R.id.view13, 5);

    }

    public DividerRowBinding (DataBindingComponent componentRef, View viewRef) {
        // Six slots: 0 is the root layout, 1 is valueText, and 2 to 5 are the IDs in
        // sViewsWithIds. The constructor below casts each slot by its index, so these numbers must
        // stay in step.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 6, sIncludes, sViewsWithIds));
    }
    private DividerRowBinding (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            super(componentRef, viewRef, 0
                , (TextView) bindingsRef[4]
                , (TextView) bindingsRef[1]
                , (View) bindingsRef[3]
                , (View) bindingsRef[5]
                , (View) bindingsRef[2]
                    );

        // region Bind
        this.rootLayout = (ConstraintLayout) bindingsRef[0];
        this.rootLayout.setTag(null);

        this.valueText.setTag(null);
        // endregion

        setRootTag(viewRef);
        invalidateAll();
    }
    // endregion

    // region ViewDataBinding abstract methods
    @Override
    protected boolean onFieldChange ( int localFieldId, Object observableObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long inflatingDirtyFlagsRef;
        synchronized (this) {
            // Reading and clearing in one locked step means a bit set while the views are being
            // updated lands in the cleared field and triggers the next pass instead of being lost.
            inflatingDirtyFlagsRef = this.dirtyFlags; // Copy it before we assign 0 to it
            this.dirtyFlags = 0;
        }
        String modelMonthGet = null;

        IncomeEntry inflatingModelRef = this.mModel;

        // ====================
        // region modelMonth binding

            long inflatingDirtyFlags0Ref = inflatingDirtyFlagsRef & 0x3L;
            // Example: right after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this
            // runs. With no model set, modelMonthGet stays null and valueText is given null text.
            if (inflatingDirtyFlags0Ref != 0 && inflatingModelRef != null) {
                modelMonthGet = inflatingModelRef.getMonth();
            }
        // endregion

        // ====================
        // region valueText binding

            if (inflatingDirtyFlags0Ref != 0) {
                // Bind modelMonthGet to `valueText.text`
                TextViewBindingAdapter.setText(this.valueText, modelMonthGet);
            }
        // endregion
    }
    // endregion

    // region ViewDataBinding dirty flag-invalidation methods

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by this single bit, which
            // still passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion
}
