/*
 * Collects the views of a search-filter form into OrderEntryBinding with a single mapBindings pass
 * over 22 slots: buttons, edit texts, spinners and a list. No variables are bound, so the dirty
 * flag only shows whether a pass is still due. invalidateAll sets that flag and executeBindings
 * clears it, both under the instance lock.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.mobile.R;

public class SearchFilterBinding extends OrderEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids 1 to 21 each name their own slot. Slot 0 is the root ConstraintLayout, which is why
        // the constructor asks for 22 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.textView44, 3);
        sViewsWithIds.put(R.id.autoCompleteTextView2, 4);
        sViewsWithIds.put(R.id.view16, 5);
        sViewsWithIds.put(R.id.tv_year, 6);
        sViewsWithIds.put(R.id.none_btn, 7);
        sViewsWithIds.put(R.id.all_btn, 8);
        sViewsWithIds.put(R.id.search_view, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.status_sp2, 11);
        sViewsWithIds.put(R.id.textView45, 12);
        sViewsWithIds.put(R.id.editText2, 13);
        sViewsWithIds.put(R.id.editText3, 14);
        sViewsWithIds.put(R.id.textView47, 15);
        sViewsWithIds.put(R.id.textView48, 16);
        sViewsWithIds.put(R.id.editText4, 17);
        sViewsWithIds.put(R.id.spinner, 18);
        sViewsWithIds.put(R.id.guideline9, 19);
        sViewsWithIds.put(R.id.reset_btn, 20);
        sViewsWithIds.put(R.id.button2, 21);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings call.
     */
    private long mDirtyFlags = -1L;


    public SearchFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots match indices 0 to 21; adding an id at 22 would need this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SearchFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor. A view of a
        // different type in a slot fails with ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
            // Slot 0's root view has its tag cleared once the superclass holds it.
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only resets the flag because there is no data to show.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit in use; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there are no cases and nothing ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent with
        // calls from other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
