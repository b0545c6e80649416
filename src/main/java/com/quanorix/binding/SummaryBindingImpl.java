/*
 * Concrete binding for the summary layout. mapBindings fills a twenty-slot array, using viewIdMap
 * for slots 1 to 19, and the constructor casts each slot into the base constructor's parameter
 * order. Slot 0, which has no id entry, is the SwipeRefreshLayout root, and its tag is cleared.
 * With no bound variables, dirtyFlags just records that a rebind is pending, from invalidateAll
 * until executeBindings clears it.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;

public class SummaryBindingImpl extends SummaryBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Some ids differ from the base field names: header_tv feeds headerText, value_tv feeds
     * valueText and filter_iv feeds filterIcon, through slots 6, 7 and 5.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.summary_frag, 1);
        viewIdMap.put(R.id.filter_ly, 2);
        viewIdMap.put(R.id.guide_line1, 3);
        viewIdMap.put(R.id.status_sp, 4);
        viewIdMap.put(R.id.filter_iv, 5);
        viewIdMap.put(R.id.header_tv, 6);
        viewIdMap.put(R.id.value_tv, 7);
        viewIdMap.put(R.id.textView5, 8);
        viewIdMap.put(R.id.textView6, 9);
        viewIdMap.put(R.id.textView7, 10);
        viewIdMap.put(R.id.textView146, 11);
        viewIdMap.put(R.id.textView36, 12);
        viewIdMap.put(R.id.guideline32, 13);
        viewIdMap.put(R.id.guideline33, 14);
        viewIdMap.put(R.id.guideline34, 15);
        viewIdMap.put(R.id.view13, 16);
        viewIdMap.put(R.id.no_data_tv, 17);
        viewIdMap.put(R.id.recyclerView_details, 18);
        viewIdMap.put(R.id.textView128, 19);
    }

    private long dirtyFlags = -1;
    public SummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must exceed the largest slot in viewIdMap, 19, or the array would have
        // no slot for that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, viewIdMap));
    }
    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters here: no code tests individual bits, so 0x4 simply marks a
                // full rebind as pending.
                dirtyFlags = 0x4L;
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
        // Returning false tells the library that no observed field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does, since no view receives data from this
            // binding.
            this.dirtyFlags = 0;
        }
    }
}
