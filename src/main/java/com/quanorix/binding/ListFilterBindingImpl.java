/*
 * Holds the views of a list screen whose root is a SwipeRefreshLayout: a filter bar, a header and
 * value text, a filter icon, an empty-state text and a RecyclerView. The layout has no binding
 * expressions. executeBindings only clears the flags, and invalidateAll only marks them and
 * requests a pass, so all view content is set by callers through the superclass fields.
 */
package com.quanorix.binding;

import android.view.View;

import com.quanorix.mobile.R;

public class ListFilterBindingImpl extends NotificationListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view (slots 1 to 6) is found by id. Slot 0 is the root, which is also the
        // refresh layout.
        sViewsWithIds.put(R.id.filter_ly, 1);
        sViewsWithIds.put(R.id.header_tv, 2);
        sViewsWithIds.put(R.id.value_tv, 3);
        sViewsWithIds.put(R.id.filter_iv, 4);
        sViewsWithIds.put(R.id.no_data_tv, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public ListFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter list. For example, the filter icon in
        // slot 4 is the first argument and the root refresh layout in slot 0 is the sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The refresh layout is the root view, so only its tag needs clearing.
        this.refreshLayout.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
