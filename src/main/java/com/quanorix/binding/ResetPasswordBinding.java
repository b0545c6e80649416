/*
 * Binds a layout rooted in a ConstraintLayout. mapBindings finds its seven id'd views once, and
 * they go to AutoCompleteFormBinding, while this class keeps the root. No variables or observables
 * are declared, so the dirty flag is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

/**
 * The symbol filter panel of the gains and losses tab. Its views are only looked up, never written
 * to here.
 */
public class ResetPasswordBinding extends AutoCompleteFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchInput, 1);
        sViewsWithIds.put(R.id.submitButton, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.clearIcon, 4);
        sViewsWithIds.put(R.id.formLayout, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
        sViewsWithIds.put(R.id.textView13, 7);
    }
    /**
     * Slot 0, the root ConstraintLayout, is held here instead of being passed to the superclass.
     */
    private final ConstraintLayout rootLayout;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the ids above at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts take slots 1 to 7 in the
        // superclass parameter order, so adding an id means changing both the map and this list.
        super(bindingComponent, root, 0
            , (AppCompatAutoCompleteTextView) bindings[1]
            , (Button) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then ties the root view to this
        // binding, so DataBindingUtil.getBinding on the root finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run when super returned, so this overwrites its
        // all-ones value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only 0x1 or the initial all-ones value can be set here, and either counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
