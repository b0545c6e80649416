/*
 * Concrete binding for a confirmation dialog layout, built directly on ButtonBarBinding.
 * mapBindings fills an eight-slot array from viewIdMap, and the constructor passes slots 1 to 7 up
 * in the order the superclass constructor expects. Slot 0 is kept as the ConstraintLayout root.
 * With no variables to bind, dirtyFlags only marks a pending rebind between invalidateAll and
 * executeBindings.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class ConfirmDialogBinding extends ButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots; for example button_ok maps to 7, so
     * bindings[7] becomes the first argument to the superclass.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.linearLayout4, 1);
        viewIdMap.put(R.id.textView91, 2);
        viewIdMap.put(R.id.image1, 3);
        viewIdMap.put(R.id.textView1, 4);
        viewIdMap.put(R.id.textView2, 5);
        viewIdMap.put(R.id.textView3, 6);
        viewIdMap.put(R.id.button_ok, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the button (7) goes first, then the image (3),
        // the RelativeLayout (1) and the text views in slots 4, 5, 6 and 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
