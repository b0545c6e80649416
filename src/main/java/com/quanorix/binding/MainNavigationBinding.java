/*
 * Binding for a layout that has no variables. The constructor maps the views once and passes six
 * of them to the superclass. Each later pass only clears the dirty flag, so nothing is written to
 * the views after they are mapped.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class MainNavigationBinding extends AbstractNavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These ids map to slots 1–6 of a 7-slot array. Slot 0 holds the root ConstraintLayout,
        // which is kept below as rootLayout.
        viewIdMap.put(R.id.frameLayout, 1);
        viewIdMap.put(R.id.bottomNavigationView, 2);
        viewIdMap.put(R.id.toolbar2, 3);
        viewIdMap.put(R.id.p_ly, 4);
        viewIdMap.put(R.id.imageView5, 5);
        viewIdMap.put(R.id.logout_tv, 6);
    }

    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MainNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private MainNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields, nothing is observed. The casts follow the superclass parameter
        // order, not slot order: for example, the bottom navigation view (slot 2) is passed before
        // the frame layout (slot 1).
        super(bindingComponent, root, 0
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared first. setRootTag then marks the root view as belonging
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here. Setting it makes hasPendingBindings return true
                // until the next executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
