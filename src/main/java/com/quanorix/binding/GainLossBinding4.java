/*
 * Maps the views of a watchlist-style layout into numbered slots, passes them to
 * WatchlistLayoutBinding and binds one GainLossEntry's text into two of those views. setItem
 * stores the entry, raises dirty bit 0x1 and requests a rebind. invalidateAll replaces the flags
 * with bit 0x2. executeBindings later takes and clears the bits and writes the texts when either
 * bit was set. mDirtyFlags is the state shared between the setters and the binding pass, and every
 * access to it after its initializer is synchronized on the binding.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.gainandlosses.GainLossEntry;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;

/**
 * Binds one symbol's gain/loss entry to the detail header: the symbol in tvPrice and its
 * description in tvVolume. The quote values are written by the activity itself.
 */
public class GainLossBinding4 extends WatchlistLayoutBinding {

    /**
     * There are no included layouts, so only the id table below decides which views get slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its index in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 41 must match the casts in the private constructor: bindings[n] is cast to
        // the type of the view registered with index n, so moving an entry here means changing
        // that cast too.
        sViewsWithIds.put(R.id.layoutTopRow, 1);
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.layoutBottom, 3);
        sViewsWithIds.put(R.id.layoutBottomRow, 4);
        sViewsWithIds.put(R.id.ivInvestmentMenu, 5);
        sViewsWithIds.put(R.id.imageMenu, 6);
        sViewsWithIds.put(R.id.linearSearchRow, 7);
        sViewsWithIds.put(R.id.tvEmptyMessage, 8);
        sViewsWithIds.put(R.id.tvInfo, 9);
        sViewsWithIds.put(R.id.tvSettingsTitle, 10);
        sViewsWithIds.put(R.id.tvSearchTitle, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvSubtitle, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.rvInvestment, 15);
        sViewsWithIds.put(R.id.rvWatchlist, 16);
        sViewsWithIds.put(R.id.layoutSearch, 17);
        sViewsWithIds.put(R.id.layoutFilter, 18);
        sViewsWithIds.put(R.id.swipeRefresh, 19);
        sViewsWithIds.put(R.id.tvNoData, 20);
        sViewsWithIds.put(R.id.tvMyItems, 21);
        sViewsWithIds.put(R.id.tvWatchlistLabel, 22);
        sViewsWithIds.put(R.id.tvEmpty, 23);
        sViewsWithIds.put(R.id.linearMain, 24);
        sViewsWithIds.put(R.id.tvPrice, 25);
        sViewsWithIds.put(R.id.tvShares, 26);
        sViewsWithIds.put(R.id.tvRealizedProfitLoss, 27);
        sViewsWithIds.put(R.id.linearSearchHeader, 28);
        sViewsWithIds.put(R.id.info, 29);
        sViewsWithIds.put(R.id.tvPopularItems, 30);
        sViewsWithIds.put(R.id.tvSettingsLabel, 31);
        sViewsWithIds.put(R.id.tvQuoteSpacer, 32);
        sViewsWithIds.put(R.id.tvLabelLabel, 33);
        sViewsWithIds.put(R.id.tvLabelValue, 34);
        sViewsWithIds.put(R.id.tvChange, 35);
        sViewsWithIds.put(R.id.tvVolume, 36);
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.tvDetail, 38);
        sViewsWithIds.put(R.id.viewDivider, 39);
        sViewsWithIds.put(R.id.viewDivider2, 40);
        sViewsWithIds.put(R.id.viewDivider3, 41);
    }
    /**
     * Slot 0, the root LinearLayout, is held here instead of being passed to the superclass.
     */
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the view tree once and returns the found views in slot order for the
     * private constructor to cast.
     */
    public GainLossBinding4(DataBindingComponent bindingComponent, View root) {
        // 42 slots: the root at 0 and the ids above at 1 to 41.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects, so a layout whose view at
     * some slot has another type fails here with a ClassCastException.
     */
    private GainLossBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are registered, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]
            , (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]
            , (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (ProgressBar) bindings[14]
            , (RecyclerView) bindings[15], (RecyclerView) bindings[16], (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[18], (SwipeRefreshLayout) bindings[19], (TextView) bindings[20]
            , (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (LinearLayout) bindings[24]
            , (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (LinearLayout) bindings[28]
            , (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32]
            , (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36]
            , (Toolbar) bindings[37], (TextView) bindings[38], (View) bindings[39], (View) bindings[40]
            , (View) bindings[41]
        );
        // Clearing the root's layout tag and then calling setRootTag stores this binding on the
        // root view, so the binding can be found from that view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the texts are written even if setItem is never called, in
        // which case both views get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it replaces the all-ones initial value; bit 0x2
                // means rebind everything, and executeBindings treats it the same as an item
                // change through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits raised by setItem that no pass
            // has consumed yet.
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
    public void setItem(GainLossEntry item) {
        // The entry is stored before the dirty bit is raised, so the pass that the bit triggers
        // reads this entry.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several setItem calls made before the pass runs lead to a single pass that binds the
        // latest entry.
        super.requestRebind();
    }

    /**
     * The quote header is filled by the activity, so the quote is not bound here.
     */
    @Override
    public void setViewModel(QuoteDetails quoteDetails) {
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem arriving during the pass
        // raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GainLossEntry item = this.item;
        String symbol = null;
        String note = null;
        // A null item clears both texts.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            symbol = item.getSymbol();
            note = item.note;
        }
        // Example: after the constructor the flags are 0x2, and after setItem they are 0x3; in
        // both cases flags & 0x3 is nonzero, so both views are written, while a pass that finds
        // the flags at 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, symbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolume, note);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
