/*
 * Connects the list bottom-sheet layout to the fields of RecyclerListBinding. The static table
 * lists seven view ids, mapBindings finds those views, and the private constructor reorders them
 * to match the parent. The dirty flag begins at -1 and is set to 1 by invalidateAll.
 * executeBindings sets it to 0, and hasPendingBindings reports any nonzero value.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.mobile.R;

/**
 * Binds the list bottom sheet shared by the watchlist and order entry sheets. It has no binding
 * expressions, so a binding pass only clears the dirty flag.
 */
public class AddListSheetBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
        sViewsWithIds.put(R.id.iconImage, 3);
        sViewsWithIds.put(R.id.imageView19, 4);
        sViewsWithIds.put(R.id.listContainer, 5);
        sViewsWithIds.put(R.id.rv_name, 6);
        sViewsWithIds.put(R.id.retryButton, 7);
    }

    public AddListSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: index 0 holds the root, and 1 through 7 hold the ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddListSheetBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not id order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[1], (Button) bindings[7], (ImageView) bindings[3], (RecyclerView) bindings[6], (TextView) bindings[2], (View) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the layout, then setRootTag stores this
        // binding on the root view.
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

    /**
     * With a local field count of 0 nothing is observed, so no field change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
