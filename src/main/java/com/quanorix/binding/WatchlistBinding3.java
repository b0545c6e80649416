/*
 * Wraps an inflated watchlist layout whose root is a FrameLayout. ViewDataBinding.mapBindings
 * gathers its children, which go to the ListScreenBinding2 constructor so callers reach them as
 * typed fields. The dirty-flag methods form the minimal cycle ViewDataBinding requires:
 * invalidateAll marks bit 1 and requests a rebind, and hasPendingBindings reports true until
 * executeBindings has run.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

/**
 * Binds the older watchlist screen. All 22 child views are found by id and none has a binding
 * expression, so a pass only clears its flag.
 */
public class WatchlistBinding3 extends ListScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id takes one slot from 1 to 22, with slot 0 left for the root, which is why 23 is
        // passed to mapBindings. Adding a view needs a new slot, a larger count and a matching
        // argument in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.lin1, 2);
        sViewsWithIds.put(R.id.const2, 3);
        sViewsWithIds.put(R.id.lin_3, 4);
        sViewsWithIds.put(R.id.tv_setting, 5);
        sViewsWithIds.put(R.id.img_investment_menu, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.rv_investment, 8);
        sViewsWithIds.put(R.id.const3, 9);
        sViewsWithIds.put(R.id.lin_2, 10);
        sViewsWithIds.put(R.id.tv_mywatchlist_popup, 11);
        sViewsWithIds.put(R.id.iv_mywatchlist_menu, 12);
        sViewsWithIds.put(R.id.iv_mywatchlist_setting, 13);
        sViewsWithIds.put(R.id.img_search, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
        sViewsWithIds.put(R.id.rv_mywatchlist, 16);
        sViewsWithIds.put(R.id.guideline6, 17);
        sViewsWithIds.put(R.id.guideline7, 18);
        sViewsWithIds.put(R.id.guideline8, 19);
        sViewsWithIds.put(R.id.no_data_tv, 20);
        sViewsWithIds.put(R.id.lin12, 21);
        sViewsWithIds.put(R.id.info_tv, 22);
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public WatchlistBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private WatchlistBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken out of slot order: const2 (3) and const3 (9) come first, then
        // guideline1 (7), guideline2 (15) and guideline6 to guideline8 (17 to 19). A view's
        // position in this list, not its slot, decides which superclass parameter it fills.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[15], (androidx.constraintlayout.widget.Guideline) bindings[17], (androidx.constraintlayout.widget.Guideline) bindings[18], (androidx.constraintlayout.widget.Guideline) bindings[19], (ImageView) bindings[6], (ImageView) bindings[14], (TextView) bindings[22], (ImageView) bindings[12], (ImageView) bindings[13], (ConstraintLayout) bindings[2], (LinearLayout) bindings[21], (LinearLayout) bindings[10], (LinearLayout) bindings[4], (TextView) bindings[20], (RecyclerView) bindings[8], (RecyclerView) bindings[16], (SwipeRefreshLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[5]);
        // Slot 0 is the root view, kept here because the superclass receives only the children.
        // Its tag is cleared, and setRootTag then links the root back to this binding.
        rootLayout = (FrameLayout) bindings[0];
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

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }
}
