/*
 * Maps an 18-slot view tree for an information row, clears the tags of four located views, and on
 * each pass copies three values from the current GainLossEntry into text views. executeBindings
 * takes a snapshot of the dirty flags and zeroes them under the object's lock. It reads the entry
 * only when a bit in mask 3 is set, then writes all three texts together. invalidateAll sets bit
 * 2, which falls inside that mask, so the constructor's call ensures a first full pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.gainandlosses.GainLossEntry;
import com.quanorix.mobile.R;

/**
 * Binds one GainLossEntry into three views: a combined name line, the note on its own, and the
 * value of getAmountDisplay().
 */
public class InfoRowBinding extends SummaryBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 are missing from this map because those views are found by their binding
        // tags, and slot 0 is the root LinearLayout. These ids fill slots 4 to 17, giving the 18
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view12, 4);
        sViewsWithIds.put(R.id.textView147, 5);
        sViewsWithIds.put(R.id.textView148, 6);
        sViewsWithIds.put(R.id.textView153, 7);
        sViewsWithIds.put(R.id.textView154, 8);
        sViewsWithIds.put(R.id.data_layout, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.textView53, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.guideline19, 13);
        sViewsWithIds.put(R.id.guideline28, 14);
        sViewsWithIds.put(R.id.guideline20, 15);
        sViewsWithIds.put(R.id.guideline21, 16);
        sViewsWithIds.put(R.id.textView155, 17);
    }

    public InfoRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ConstraintLayout) bindings[10], (LinearLayout) bindings[9], (TextView) bindings[1], (Guideline) bindings[13], (Guideline) bindings[15], (Guideline) bindings[16], (Guideline) bindings[14], (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[4]);
        // Tags on the tag-located views are cleared once mapping is done; setRootTag then stores
        // this binding on the root so it can be looked up from that view.
        this.imagePlaceholder.setTag(null);
        this.itemAmount.setTag(null);
        itemShort.setTag(null);
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mViewModel is copied into a local once, so every text in this pass comes from the same
        // entry.
        GainLossEntry viewModel = this.mViewModel;
        String formattedShares = null;
        String formattedAsPercentage = null;
        String ticker = null;
        String stringBuilder3 = null;
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                ticker = viewModel.getSymbol();
                formattedShares = viewModel.note;
                formattedAsPercentage = viewModel.getAmountDisplay();
            }
        }

        // Runs even when viewModel is null. StringBuilder.append writes the word null for a null
        // String, so a row without an entry shows "null - null" in imagePlaceholder.
        if ((dirtyFlags & 3L) != 0) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(ticker);
            stringBuilder2.append(" - ");
            stringBuilder2.append(formattedShares);
            stringBuilder3 = stringBuilder2.toString();
        }

        // imagePlaceholder gets the symbol and note joined by " - ", itemAmount gets the note
        // alone and itemTitle gets getAmountDisplay(). For symbol ABC with note Buy, the first
        // view reads "ABC - Buy".
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.imagePlaceholder, stringBuilder3);
            TextViewBindingAdapter.setText(this.itemAmount, formattedShares);
            TextViewBindingAdapter.setText(this.itemTitle, formattedAsPercentage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, because the constructor's
        // invalidateAll leaves bit 2 set.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3, so a full invalidation always rewrites all three texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and no field change can request a rebind.
        return false;
    }
}
