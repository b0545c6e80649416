/*
 * Binds the watchlist screen's views, which have no binding expressions. The constructor maps
 * sixteen slots, passes fifteen views to the list fragment base and clears the root frame's tag,
 * and each binding pass just clears mDirtyFlags. The flags serve only hasPendingBindings, which
 * stays true from construction until the first pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

public class WatchlistBinding2 extends ListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * The root frame is kept here because the base class constructor receives only slots 1 to 15.
     */
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 15 are all found by view id, and slot 0 is the root.
        VIEW_IDS.put(R.id.swiperefresh, 1);
        VIEW_IDS.put(R.id.const3, 2);
        VIEW_IDS.put(R.id.lin_2, 3);
        VIEW_IDS.put(R.id.tv_mywatchlist_popup, 4);
        VIEW_IDS.put(R.id.iv_mywatchlist_menu, 5);
        VIEW_IDS.put(R.id.iv_mywatchlist_setting, 6);
        VIEW_IDS.put(R.id.img_search, 7);
        VIEW_IDS.put(R.id.guideline2, 8);
        VIEW_IDS.put(R.id.rv_mywatchlist, 9);
        VIEW_IDS.put(R.id.lin12, 10);
        VIEW_IDS.put(R.id.info_tv, 11);
        VIEW_IDS.put(R.id.guideline6, 12);
        VIEW_IDS.put(R.id.guideline7, 13);
        VIEW_IDS.put(R.id.guideline8, 14);
        VIEW_IDS.put(R.id.no_data_tv, 15);
    }

    public WatchlistBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private WatchlistBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type. Slot order and parameter order differ: for
        // example, slot 2 goes first and the swipe layout from slot 1 goes fourteenth.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Guideline) bindings[8], (Guideline) bindings[12], (Guideline) bindings[13], (Guideline) bindings[14], (ImageView) bindings[7], (TextView) bindings[11], (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[15], (RecyclerView) bindings[9], (SwipeRefreshLayout) bindings[1], (TextView) bindings[4]);
        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write. The return inside the synchronized block still releases
            // the lock on exit.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since nothing reads the bits beyond a zero check.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
