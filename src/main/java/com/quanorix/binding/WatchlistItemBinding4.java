/*
 * Copies one QuoteDetails into eleven TextViews of the watchlist detail layout, formatting prices
 * with FormatUtils and colouring the change text by its sign. setItem and invalidateAll only set a
 * dirty bit under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits in one locked step and, when either bit is set, reads the item once and writes every
 * text. The constructor maps the inflated views into fifteen slots, keeps the ones it needs and
 * starts with a full invalidate, so the first pass runs even before an item is set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;

/**
 * Binds one symbol's quote on the watchlist detail screen: symbol, name, last price, change and
 * the price rows.
 */
public class WatchlistItemBinding4 extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 are the bound texts, found by their tags.
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than tag take the slots after the eleven texts, 12 to 14, so
        // the slot array needs fifteen entries.
        sViewsWithIds.put(R.id.linearLayout4, 12);
        // Slot 13 is the one the constructor reads as backButton; slots 12 and 14 are mapped but
        // never kept in a field.
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.view12, 14);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @Nullable
    private QuoteDetails mItem;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public WatchlistItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, that sViewsWithIds assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WatchlistItemBinding4(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located these views by their layout tags; once each view is stored in its
        // field the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable QuoteDetails Item) {
        // Only the dirty bit is guarded by the lock. requestRebind schedules executeBindings
        // rather than running it, and a null item clears every text on the next pass.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setItem that arrives during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so all texts in this pass come from the same object even if
        // setItem runs meanwhile.
        QuoteDetails item = mItem;
        String symbol = null;
        String longName = null;
        String last = null;
        String change = null;
        // 0.0 is what setSignColor receives when there is no item.
        double changeValue = 0.0;
        String bid = null;
        String ask = null;
        String open = null;
        String high = null;
        String low = null;
        String prevClose = null;
        String range = null;

        // 0x1 is a new item, 0x2 the first pass after invalidateAll. Without an item the texts are
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                symbol = item.getSymbol();
                longName = item.getLongName();
                last = FormatUtils.formatPrice(item.getLast());
                changeValue = item.getChange();
                // For a change of -1.2 and a percent of -0.8 the text is the
                // formatSignedDollarsAlt result for -1.2, then " (", formatFixedTwo's text for
                // -0.8 and "%)".
                change = FormatUtils.formatSignedDollarsAlt(changeValue) + " (" + FormatUtils.formatFixedTwo(item.getChangePercent()) + "%)";
                bid = FormatUtils.formatPrice(item.getBid());
                ask = FormatUtils.formatPrice(item.getAsk());
                open = FormatUtils.formatPrice(item.getOpen());
                high = FormatUtils.formatPrice(item.getHigh());
                low = FormatUtils.formatPrice(item.getLow());
                prevClose = FormatUtils.formatPrice(item.getPrevClose());
                // Year low first, then " - ", then year high.
                range = FormatUtils.formatPrice(item.getYearLow()) + " - " + FormatUtils.formatPrice(item.getYearHigh());
            }
        }
        // Values are computed first and written to views here, so a null item still reaches this
        // block and writes nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, symbol);
            TextViewBindingAdapter.setText(this.mboundView2, longName);
            TextViewBindingAdapter.setText(this.mboundView3, last);
            TextViewBindingAdapter.setText(this.mboundView4, change);
            // Uses the same changeValue as the text just set, so the colour follows the current
            // item.
            FormatUtils.setSignColor(this.mboundView4, changeValue);
            TextViewBindingAdapter.setText(this.mboundView5, bid);
            TextViewBindingAdapter.setText(this.mboundView6, ask);
            TextViewBindingAdapter.setText(this.mboundView7, open);
            TextViewBindingAdapter.setText(this.mboundView8, high);
            TextViewBindingAdapter.setText(this.mboundView9, low);
            TextViewBindingAdapter.setText(this.mboundView10, prevClose);
            TextViewBindingAdapter.setText(this.mboundView11, range);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including the initial 0x2, counts as pending.
            if (mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; 0x2 rebinds everything that 0x1
            // would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
