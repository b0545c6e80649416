/*
 * Turns the sign-in layout into an object that holds its root and eleven child views and passes
 * those views, reordered, to TextInputFormBinding. Construction maps the views, frees the root's
 * layout tag, tags the root with this binding, then calls invalidateAll to schedule a first pass.
 * The only state is mDirtyFlags, read and written under the object's monitor: hasPendingBindings
 * reports it and executeBindings zeroes it.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quanorix.mobile.R;

/**
 * Binds saving_retrieving, the sign-in form of TextInputFormBinding. Every child view is found by
 * id and none has a binding expression, so a pass only clears its flag.
 */
public class LoginBinding extends TextInputFormBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array mapBindings fills, so the numbers must stay
        // unique and below the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline15, 1);
        sViewsWithIds.put(R.id.logoImg, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.view3, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.remembercheckBox, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.miscText, 10);
        sViewsWithIds.put(R.id.signInConstraint, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 is the root and 1 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in TextInputFormBinding's parameter order, not slot order. The first
        // argument is slot 8 (R.id.button), and the Button in eighth place is slot 9
        // (R.id.textView).
        super(bindingComponent, root, 0, (Button) bindings[8], (Guideline) bindings[1], (ImageView) bindings[2], (TextView) bindings[10], (TextInputLayout) bindings[6], (CheckBox) bindings[7], (TextView) bindings[11], (Button) bindings[9], (TextView) bindings[3], (TextInputLayout) bindings[5], (View) bindings[4]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // False because 0 observable fields were registered with the superclass, so no field
        // change can mark this binding dirty.
        return false;
    }
}
