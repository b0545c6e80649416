/*
 * Shows one DataItem as a row: the market value without minus signs, the security type and a
 * formatted percentage, all in the edit_bg color. setDataItem sets bit 1 and invalidateAll sets
 * bit 2. executeBindings rewrites the three texts when either bit is set and reapplies the colors
 * only for bit 2.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.overview.model.DataItem;
import com.quanorix.util.FormatUtils;

public class OverviewItemBinding2 extends OverviewItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slots 4 to 9 are found by view id. Slots 0 to 3 are the four views whose tags the
        // constructor clears.
        VIEW_IDS.put(R.id.date_tv, 4);
        VIEW_IDS.put(R.id.view12, 5);
        VIEW_IDS.put(R.id.view18, 6);
        VIEW_IDS.put(R.id.guideline22, 7);
        VIEW_IDS.put(R.id.guideline23, 8);
        VIEW_IDS.put(R.id.guideline24, 9);
    }

    public OverviewItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 slots, numbered 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private OverviewItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[4], (Guideline) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (TextView) bindings[1], (TextView) bindings[3], (View) bindings[5], (View) bindings[6]);
        this.sectionView.setTag(null);
        this.sectionTitle.setTag(null);
        this.sectionValue.setTag(null);
        this.sectionDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a bit set during the pass survives to the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        DataItem item = this.mDataItem;
        long changedFlags = 3L & dirtyFlags;
        String marketValueText = null;
        String securityType;
        String percentText;
        if (changedFlags != 0L) {
            String totalMarketValue;
            String percentage;
            // A null item clears all three texts.
            if (item != null) {
                totalMarketValue = item.getTotalMarketValue();
                securityType = item.getSecurityType();
                percentage = item.getPercentage();
            } else {
                percentage = null;
                totalMarketValue = null;
                securityType = null;
            }
            if (totalMarketValue != null) {
                // replace removes every minus sign, so "-1,250.00" shows as "1,250.00". The sign
                // is dropped, not moved.
                marketValueText = totalMarketValue.replace("-", "");
            }
            // formatPercent is called even when percentage is null.
            percentText = FormatUtils.formatPercent(percentage);
        } else {
            percentText = null;
            securityType = null;
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.sectionTitle, marketValueText);
            TextViewBindingAdapter.setText(this.sectionValue, securityType);
            TextViewBindingAdapter.setText(this.sectionDetail, percentText);
        }
        // The colors never change, so they are set only on invalidateAll, which the constructor
        // calls. The bit 1 from setDataItem skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            this.sectionTitle.setTextColor(ViewDataBinding.getColorFromResource(this.sectionTitle, R.color.edit_bg));
            this.sectionValue.setTextColor(ViewDataBinding.getColorFromResource(this.sectionValue, R.color.edit_bg));
            this.sectionDetail.setTextColor(ViewDataBinding.getColorFromResource(this.sectionDetail, R.color.edit_bg));
        }
    }

    @Override
    public void setDataItem(DataItem dataItem)
    {
        // The item is stored before its bit is set, so the pass triggered by that bit sees the new
        // item.
        this.mDataItem = dataItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property id 10 before scheduling the pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigning 2 forces the color write and still falls inside mask 3, so the texts are
            // rewritten as well.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
