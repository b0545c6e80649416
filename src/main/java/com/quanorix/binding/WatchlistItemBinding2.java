/*
 * Shows one watchlist row: symbol, price, the change formatted as accounting currency, and a
 * combined percent string colored by sign. executeBindings snapshots and clears the dirty bits,
 * reads five fields of mViewModel when mask 0x3 matches, and formats them through FormatUtils. It
 * then writes four texts and one text color under a single guard. invalidateAll, run at the end of
 * construction, sets bit 0x2 so the first pass fills the row.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;
import com.quanorix.watchlist.WatchlistItem;

public class WatchlistItemBinding2 extends WatchlistItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are the four expression-bound text views, filled from the layout tags. The
        // ids here take slots 5 to 9, and the array size of 10 below must exceed the highest one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view22, 5);
        sViewsWithIds.put(R.id.guideline8, 6);
        sViewsWithIds.put(R.id.guideline6, 7);
        sViewsWithIds.put(R.id.guideline7, 8);
        sViewsWithIds.put(R.id.imageView12, 9);
    }
    /**
     * The root is kept here only to clear its binding tag; the superclass receives the inner
     * views.
     */
    private final ConstraintLayout rootLayout;

    public WatchlistItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WatchlistItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order: the three guidelines come first from
        // slots 7, 8 and 6, and the divider view from slot 5 comes last.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags of the four text views that executeBindings writes.
        this.symbolText.setTag(null);
        this.priceText.setTag(null);
        this.changeText.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit, which passes the 0x3 mask so every text and the color are
                // computed on the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings consumes whatever bits invalidateAll or other callers have
        // set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so assigning new values to the item's fields after
        // binding does not rerun this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change arriving during this
            // pass sets a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every field below comes from the same object.
        WatchlistItem viewModel = this.mViewModel;
        // read viewModel.change
        double viewModelChange = 0;
        // read viewModel.symbol
        java.lang.String viewModelSymbol = null;
        // read viewModel.price
        java.lang.String viewModelPrice = null;
        // read com.quanorix.util.FormatUtils.formatAccountingCurrency(viewModel.change)
        java.lang.String viewModelChangeCaFormatUtilsFormatAccountingCurrency = null;
        // read viewModel.percent
        double viewModelPercent = 0;
        // read viewModel.changePercent
        double viewModelChangePercent = 0;
        // read com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.percent)
        java.lang.String viewModelPercentCaFormatUtilsFormatQuantityFlexible = null;
        // read com.quanorix.util.FormatUtils.isNonNegativeValue(viewModel.changePercent)
        boolean viewModelChangePercentCaFormatUtilsIsNonNegativeValue = false;
        // read String.format("%s(%s%%)", com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.changePercent), com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.percent))
        java.lang.String viewModelChangePercentCaFormatUtilsFormatQuantityFlexibleViewModelPercentCaFormatUtilsFormatQuantityFlexibleStringFormatSSCaFormatUtilsFormatQuantityFlexibleHashCaFormatUtilsFormatQuantityFlexible = null;
        // read com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.changePercent)
        java.lang.String viewModelChangePercentCaFormatUtilsFormatQuantityFlexible = null;
        // text color: green when changePercent is non-negative, red otherwise
        int viewModelChangePercentCaFormatUtilsIsNonNegativeValueValue0xff00a40fValue0xff703602 = 0;

        // With a null model, symbol and price stay null and the three numbers stay 0. All four
        // FormatUtils calls still run on those zeros, so the change and percent texts come from
        // formatting 0 rather than being blank.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                // read viewModel.change
                viewModelChange = viewModel.change;
                // read viewModel.symbol
                viewModelSymbol = viewModel.symbol;
                // read viewModel.price
                viewModelPrice = viewModel.price;
                // read viewModel.percent
                viewModelPercent = viewModel.percent;
                // read viewModel.changePercent
                viewModelChangePercent = viewModel.changePercent;
            }


                // read com.quanorix.util.FormatUtils.formatAccountingCurrency(viewModel.change)
                viewModelChangeCaFormatUtilsFormatAccountingCurrency = FormatUtils.formatAccountingCurrency(viewModelChange);
                // read com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.percent)
                viewModelPercentCaFormatUtilsFormatQuantityFlexible = FormatUtils.formatQuantityFlexible(viewModelPercent);
                // read com.quanorix.util.FormatUtils.isNonNegativeValue(viewModel.changePercent)
                viewModelChangePercentCaFormatUtilsIsNonNegativeValue = FormatUtils.isNonNegativeValue(viewModelChangePercent);
                // read com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.changePercent)
                viewModelChangePercentCaFormatUtilsFormatQuantityFlexible = FormatUtils.formatQuantityFlexible(viewModelChangePercent);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelChangePercentCaFormatUtilsIsNonNegativeValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The sign test uses changePercent, not change, and only percentText is recolored;
                // changeText gets no color here.
                viewModelChangePercentCaFormatUtilsIsNonNegativeValueValue0xff00a40fValue0xff703602 = ((viewModelChangePercentCaFormatUtilsIsNonNegativeValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(percentText, R.color.green)) : (androidx.databinding.ViewDataBinding.getColorFromResource(percentText, R.color.red)));
                // read String.format("%s(%s%%)", com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.changePercent), com.quanorix.util.FormatUtils.formatQuantityFlexible(viewModel.percent))
                viewModelChangePercentCaFormatUtilsFormatQuantityFlexibleViewModelPercentCaFormatUtilsFormatQuantityFlexibleStringFormatSSCaFormatUtilsFormatQuantityFlexibleHashCaFormatUtilsFormatQuantityFlexible = java.lang.String.format("%s(%s%%)", viewModelChangePercentCaFormatUtilsFormatQuantityFlexible, viewModelPercentCaFormatUtilsFormatQuantityFlexible);
        }
        // All five writes share one guard, so the percent text and its color always come from the
        // same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.symbolText, viewModelSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeText, viewModelChangeCaFormatUtilsFormatAccountingCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, viewModelChangePercentCaFormatUtilsFormatQuantityFlexibleViewModelPercentCaFormatUtilsFormatQuantityFlexibleStringFormatSSCaFormatUtilsFormatQuantityFlexibleHashCaFormatUtilsFormatQuantityFlexible);
            // The color is applied after the text, and it is set on every pass that passes the
            // guard, including the null-model pass.
            this.percentText.setTextColor(viewModelChangePercentCaFormatUtilsIsNonNegativeValueValue0xff00a40fValue0xff703602);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
