/*
 * Holds references to a row with two text views and a separator view under a LinearLayout root; no
 * model values are bound. mapBindings fills four slots, with the root at 0 and the IDs below at 1
 * to 3, which the constructor casts and passes to the superclass in order. executeBindings only
 * clears dirtyFlags after the first pass requested by invalidateAll.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class SummaryRowBinding extends PairTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    // region View fields
    private final LinearLayout rootLayout;
    // endregion

    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        sViewsWithIds.put(R.id.textView58, 1);
        sViewsWithIds.put(R.id.textView59, 2);
        sViewsWithIds.put(R.id.view25, 3);

    }

    public SummaryRowBinding (DataBindingComponent componentRef, View viewRef) {
        // Four slots: the root plus the three indexed IDs, so the count must cover the highest
        // index, 3.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 4, sIncludes, sViewsWithIds));
    }
    private SummaryRowBinding (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            // The 0 means no observable fields, which is why onFieldChange returns false.
            super(componentRef, viewRef, 0
                , (TextView) bindingsRef[1]
                , (TextView) bindingsRef[2]
                , (View) bindingsRef[3]
                    );

        // region Bind
        this.rootLayout = (LinearLayout) bindingsRef[0];
        this.rootLayout.setTag(null);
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
        synchronized (this) {
            // No expressions to evaluate; clearing the flags makes hasPendingBindings return false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion
}
