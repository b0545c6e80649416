/*
 * Binds a layout whose root is a single text view to its ItemTitleBinding base. There are no
 * binding expressions, so executeBindings only clears the dirty flags, and invalidateAll marks
 * them and requests a pass.
 */
package com.quanorix.binding;

import android.view.View;

public class SingleTextBindingImpl extends ItemTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. The only view is the root itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough: slot 0 holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root text view is handed to the superclass as its title text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
