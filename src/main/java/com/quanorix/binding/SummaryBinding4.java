/*
 * Shows the text variable in tvFirst. The year, tvSecond and view children are handed to
 * ListItemLayoutBinding but never written here. setText stores the string, sets bit 0x1 and
 * requests a pass, and invalidateAll replaces the flags with 0x2. executeBindings takes and clears
 * the flags under the object's monitor and writes tvFirst when either bit is set.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;

/**
 * Binds one recent-search row: the text variable is shown in tvFirst.
 */
public class SummaryBinding4 extends ListItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.year, 1);
        sViewsWithIds.put(R.id.tvFirst, 2);
        sViewsWithIds.put(R.id.tvSecond, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    public SummaryBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: index 0 holds the root, and 1 through 4 hold the ids registered
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SummaryBinding4(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order, not id order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
        // layoutContainer is slot 0, the root ConstraintLayout, which was passed second to the
        // superclass.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String Text) {
        // Stored before the flag is set, so the pass requested below reads the new value. A null
        // string is passed on to tvFirst unchanged.
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same block as the read means a setText that arrives mid-pass sets 0x1
            // again instead of being lost.
            mDirtyFlags = 0L;
        }
        String text = this.text;
        // 0x1 is a new text, 0x2 the first pass after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setText("abc") after the first pass leaves the flags at 0x1, 0x1 & 0x3 is
            // nonzero, and tvFirst gets "abc".
            TextViewBindingAdapter.setText(this.tvFirst, text);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
