/*
 * Binds nothing to a filter form; it only locates the form's views once so callers can reach them
 * through the superclass fields. The public constructor scans the root into an 18-slot array using
 * the id table. The private one hands slots 1 to 17 to the superclass and keeps the root
 * privately, and invalidateAll then schedules a pass. executeBindings just resets the dirty flag,
 * which is all that hasPendingBindings reads.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class FilterFormBinding extends OrderFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 17; the ConstraintLayout root fills slot 0 without an entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.imageView4, 2);
        sViewsWithIds.put(R.id.textView44, 3);
        sViewsWithIds.put(R.id.autoCompleteTextView1, 4);
        sViewsWithIds.put(R.id.view16, 5);
        sViewsWithIds.put(R.id.textViewBy, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.radio1, 8);
        sViewsWithIds.put(R.id.radio2, 9);
        sViewsWithIds.put(R.id.radio3, 10);
        sViewsWithIds.put(R.id.textView45, 11);
        sViewsWithIds.put(R.id.textView46, 12);
        sViewsWithIds.put(R.id.editText, 13);
        sViewsWithIds.put(R.id.viewBy_sp, 14);
        sViewsWithIds.put(R.id.guideline9, 15);
        sViewsWithIds.put(R.id.reset, 16);
        sViewsWithIds.put(R.id.button2, 17);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    public FilterFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FilterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so the indices jump around; the radio
        // buttons in slots 8 to 10 and the buttons in slots 16 and 17 must keep their types or the
        // casts fail.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
                , (android.widget.Button) bindings[17]
                , (android.widget.EditText) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioGroup) bindings[7]
                , (android.widget.Button) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.Spinner) bindings[14]
        );
        // The root is held here rather than passed up; its tag is cleared and setRootTag then ties
        // this binding to the root view.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0x0L;
        }
    }
}
