/*
 * Binds a layout rooted in a FrameLayout to typed view references and holds no data variables, so
 * it only tracks whether a binding pass is owed. The static table gives each view id a slot,
 * mapBindings fills a 36-slot array from the inflated root, and the private constructor hands the
 * typed slots to DashboardBinding. The constructor then calls invalidateAll, which sets
 * mDirtyFlags and requests a rebind. executeBindings later clears the flags, and
 * hasPendingBindings then reports false until the next invalidateAll.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

public class OrderHistoryBinding extends DashboardBinding {

    /**
     * Null because this layout includes no other layouts; mapBindings receives it as is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 1 to 35 plus the root
        // at slot 0 account for the 36 passed to mapBindings, so a new id needs a new unique slot
        // and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.filter_ly1, 2);
        sViewsWithIds.put(R.id.guide_line1, 3);
        sViewsWithIds.put(R.id.total_tv, 4);
        sViewsWithIds.put(R.id.filter_iv, 5);
        sViewsWithIds.put(R.id.filter_ly, 6);
        sViewsWithIds.put(R.id.view27, 7);
        sViewsWithIds.put(R.id.header_tv, 8);
        sViewsWithIds.put(R.id.value_tv, 9);
        sViewsWithIds.put(R.id.textView17, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.guideline35, 12);
        sViewsWithIds.put(R.id.guideline36, 13);
        sViewsWithIds.put(R.id.guideline37, 14);
        sViewsWithIds.put(R.id.guideline38, 15);
        sViewsWithIds.put(R.id.textView10, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.textView59, 18);
        sViewsWithIds.put(R.id.textView52, 19);
        sViewsWithIds.put(R.id.view26, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.filter_ly_2, 22);
        sViewsWithIds.put(R.id.view27_2, 23);
        sViewsWithIds.put(R.id.header_tv_2, 24);
        sViewsWithIds.put(R.id.value_tv_2, 25);
        sViewsWithIds.put(R.id.textView31, 26);
        sViewsWithIds.put(R.id.linearLayout2_2, 27);
        sViewsWithIds.put(R.id.guideline35_2, 28);
        sViewsWithIds.put(R.id.guideline36_2, 29);
        sViewsWithIds.put(R.id.guideline37_2, 30);
        sViewsWithIds.put(R.id.guideline38_2, 31);
        sViewsWithIds.put(R.id.textView10_2, 32);
        sViewsWithIds.put(R.id.recycler_view_2, 33);
        sViewsWithIds.put(R.id.tvDisclaimer1, 34);
        sViewsWithIds.put(R.id.no_data_tv, 35);
    }

    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings answers true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;


        public OrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
        }

 private OrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type DashboardBinding expects. The argument order must match
        // that constructor's parameters, because slot numbers follow the id table rather than the
        // parameter order. The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[22], (Guideline) bindings[3], (Guideline) bindings[12], (Guideline) bindings[28], (Guideline) bindings[13], (Guideline) bindings[29], (Guideline) bindings[14], (Guideline) bindings[30], (Guideline) bindings[15], (Guideline) bindings[31], (TextView) bindings[8], (TextView) bindings[24], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[27], (TextView) bindings[35], (RecyclerView) bindings[21], (RecyclerView) bindings[33], (SwipeRefreshLayout) bindings[1], (TextView) bindings[16], (TextView) bindings[32], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[26], (TextView) bindings[19], (TextView) bindings[18], (TextView) bindings[4], (TextView) bindings[34], (TextView) bindings[9], (TextView) bindings[25], (View) bindings[20], (View) bindings[7], (View) bindings[23]);

        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the layout put on the root, which was only needed to locate it during
        // mapBindings.
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) return true;
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 4;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no field change can mark this binding dirty.
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                // There are no expressions to evaluate, so clearing the flags under the lock just
                // marks the pending pass as done.
                mDirtyFlags = 0;
            }
        }

    }
