/*
 * Binds a filterable list screen whose root is a SwipeRefreshLayout. It maps eight id-tagged views
 * into slots 1 to 8 of a nine-slot array and passes them, with the root, to the superclass in the
 * order that constructor expects. No variables are bound: invalidateAll sets bit 0x4,
 * hasPendingBindings reports it, and executeBindings only clears it. The views therefore keep
 * whatever the layout or calling code puts in them.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

public class ListFilterBinding extends WatchlistSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each index here is the slot that the private constructor casts. Moving an id to another
        // slot without changing the matching cast gives a ClassCastException or hands the wrong
        // view to the superclass.
        sViewsWithIds.put(R.id.filter_ly, 1);
        sViewsWithIds.put(R.id.guide_line1, 2);
        sViewsWithIds.put(R.id.status_sp, 3);
        sViewsWithIds.put(R.id.autoCompleteTextView2, 4);
        sViewsWithIds.put(R.id.no_data_tv, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.lin12, 7);
        sViewsWithIds.put(R.id.info_tv, 8);
    }

    public ListFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: slot 4, the
        // auto-complete field, comes first and the root, slot 0, comes last.
        super(bindingComponent, root, 0
            , (AppCompatAutoCompleteTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (Spinner) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
        );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returning false means no observable field is watched, so nothing outside invalidateAll
        // makes this binding pending.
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
