/*
 * Holds references to the views of a status filter form, including a spinner, an edit text and a
 * button, with no values bound from a model. mapBindings fills nine slots, with slot 0 as the root
 * ConstraintLayout and slots 1 to 8 as the IDs below, and the constructor passes each to the
 * superclass by index. executeBindings only clears the dirty flags, so the pass requested by
 * invalidateAll just marks the binding as current.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class StatusFilterBinding extends SpinnerFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot index; the casts in the private constructor rely on these
     * exact indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    // region View fields
    private final ConstraintLayout rootLayout;
    // endregion

    private long dirtyFlags = -1L;

    // region class specific methods
    static {
        sViewsWithIds.put(R.id.status_sp, 1);
        sViewsWithIds.put(R.id.textView44, 2);
        sViewsWithIds.put(R.id.view16, 3);
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.textView45, 5);
        sViewsWithIds.put(R.id.textView46, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.button2, 8);

    }

    public StatusFilterBinding (DataBindingComponent componentRef, View viewRef) {
        // Nine is the root slot plus the eight entries of sViewsWithIds, so the count must cover
        // the highest index, 8.
        this(componentRef, viewRef, ViewDataBinding.mapBindings(componentRef, viewRef, 9, sIncludes, sViewsWithIds));
    }
    private StatusFilterBinding (DataBindingComponent componentRef, View viewRef, Object[] bindingsRef) {
            // The 0 means no observable fields, matching onFieldChange's constant false.
            super(componentRef, viewRef, 0
                , (Button) bindingsRef[8]
                , (EditText) bindingsRef[7]
                , (ImageView) bindingsRef[4]
                , (Spinner) bindingsRef[1]
                , (TextView) bindingsRef[2]
                , (TextView) bindingsRef[5]
                , (TextView) bindingsRef[6]
                , (View) bindingsRef[3]
                    );

        // region Bind
        this.rootLayout = (ConstraintLayout) bindingsRef[0];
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
            // Clearing is the whole pass; hasPendingBindings turns false until invalidateAll runs
            // again.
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
            // Any nonzero value marks a pending binding; executeBindings does not test individual
            // bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion
}
