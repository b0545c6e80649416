/*
 * Holds references to the views of a filter-and-list screen with a swipe-to-refresh root; nothing
 * is bound from a model. mapBindings fills twelve slots, with slot 0 as the root and slots 1 to 11
 * as the IDs listed below, and the constructor casts each slot into the superclass fields.
 * executeBindings only clears dirtyFlags, so the single pass scheduled by invalidateAll just marks
 * the binding as up to date.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

public class FilterListBinding2 extends SearchFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view IDs and values are slot indexes in the array that mapBindings returns; the
     * superclass argument order below depends on these indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        sViewsWithIds.put(R.id.filter_ly, 1);
        sViewsWithIds.put(R.id.header_tv, 2);
        sViewsWithIds.put(R.id.value_tv, 3);
        sViewsWithIds.put(R.id.guide_line1, 4);
        sViewsWithIds.put(R.id.status_sp, 5);
        sViewsWithIds.put(R.id.filter_iv, 6);
        sViewsWithIds.put(R.id.editText2, 7);
        sViewsWithIds.put(R.id.editText3, 8);
        sViewsWithIds.put(R.id.button2, 9);
        sViewsWithIds.put(R.id.no_data_tv, 10);
        sViewsWithIds.put(R.id.recyclerView_details, 11);

    }

    public FilterListBinding2 (DataBindingComponent componentRef, View viewRef) {
        // Twelve is the root slot plus the eleven entries below, so it must cover the highest
        // index, 11.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 12, sIncludes, sViewsWithIds));
    }
    private FilterListBinding2 (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            // The 0 means no observable fields are watched, which is why onFieldChange returns
            // false for every input.
            super(componentRef, viewRef, 0
                , (Button) bindingsRef[9]
                , (EditText) bindingsRef[7]
                , (EditText) bindingsRef[8]
                , (ImageView) bindingsRef[6]
                , (ConstraintLayout) bindingsRef[1]
                , (Guideline) bindingsRef[4]
                , (TextView) bindingsRef[2]
                , (TextView) bindingsRef[10]
                , (RecyclerView) bindingsRef[11]
                , (Spinner) bindingsRef[5]
                , (SwipeRefreshLayout) bindingsRef[0]
                , (TextView) bindingsRef[3]
                    );

        // region Bind
        this.swipe.setTag(null);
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
            // With no expressions to evaluate, clearing the flags is all a pass does; afterwards
            // hasPendingBindings reports false until invalidateAll runs again.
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
            // executeBindings never tests this exact bit; any nonzero value makes
            // hasPendingBindings true.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // endregion
}
