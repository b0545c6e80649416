/*
 * Concrete binding that shows a QuoteDetails item's symbol and lower-cased long name in two
 * TextViews, after each is passed through FormatUtils.formatTitleCase. bindItem stores the item
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings later reads and clears those
 * bits under the instance lock and, if either bit is set, recomputes both strings and writes them
 * out. The other views come from the layout by id and are handed to the OrderStatusItemBinding
 * superclass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.util.FormatUtils;

public class OrderStatusBinding3 extends OrderStatusItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the array that mapBindings fills, and the constructor casts
        // each slot to a fixed view type. An id mapped to the wrong index gives a
        // ClassCastException or binds the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_price, 3);
        sViewsWithIds.put(R.id.gl_layout, 4);
        sViewsWithIds.put(R.id.imageView13, 5);
        sViewsWithIds.put(R.id.gl_txtview, 6);
        sViewsWithIds.put(R.id.view25, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
    }

    /**
     * The field starts with all bits set, but the constructor's invalidateAll replaces it with
     * 0x2, so the first executeBindings still runs the full update.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public OrderStatusBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange below, which observes nothing.
        super(bindingComponent, root, 0
, (Button) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[6], (Guideline) bindings[8], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bindItem call made during the
        // update sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteDetails item = this.item;
        String itemSymbolString = null;
        String itemLongNameString = null;

        // bit 0: item changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            String itemSymbol = null;
            String itemLongName = null;
            String itemLongNameLowerCase = null;

            if (item != null) {
                itemLongName = item.getLongName();
                itemSymbol = item.getSymbol();
            }

            // The long name is lower-cased before title-casing, while the symbol is title-cased as
            // given. With a null item, both values reach formatTitleCase as null.
            if (itemLongName != null) {
                itemLongNameLowerCase = itemLongName.toLowerCase();
            }

            // Example: a long name of GLOBAL BOND FUND reaches formatTitleCase as global bond
            // fund, while the symbol arrives unchanged. dateText then gets the formatted symbol
            // and amountText the formatted long name.
            itemSymbolString = FormatUtils.formatTitleCase(itemSymbol);
            itemLongNameString = FormatUtils.formatTitleCase(itemLongNameLowerCase);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.dateText, itemSymbolString);
            TextViewBindingAdapter.setText(this.amountText, itemLongNameString);
        }
    }

    @Override
    public void bindItem(QuoteDetails item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
