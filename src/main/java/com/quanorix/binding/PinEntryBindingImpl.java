/*
 * Concrete binding for the PIN entry layout. mapBindings fills a four-slot array from viewIdMap;
 * the PinView in slot 3 becomes pinView, and slot 0 is kept as the ConstraintLayout root. The
 * model setter neither stores its value nor marks anything dirty, so executeBindings has nothing
 * to write and only clears the flag that invalidateAll set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class PinEntryBindingImpl extends PinEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * firstPinView maps to slot 3, which the constructor passes as the pinView argument; skip_btn
     * and pin_text fill slots 1 and 2 but the base class drops them.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.skip_btn, 1);
        viewIdMap.put(R.id.pin_text, 2);
        viewIdMap.put(R.id.firstPinView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public PinEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }
    private PinEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.chaos.view.PinView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Calling this schedules no rebind and sets no flag, so it has no effect on
     * hasPendingBindings.
     */
    @Override
    public void setPinEntryModel(@Nullable com.quanorix.viewmodel.LiveDataViewModel PinEntryModel) {
        // the layout binds nothing from this variable
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
