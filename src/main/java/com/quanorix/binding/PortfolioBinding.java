/*
 * Binds an account summary to a list screen's header and drives one included summary row. The
 * outer views and the row_portfolio_summary include are located once; the include becomes a child
 * binding that invalidateAll, hasPendingBindings and executeBindings all forward to.
 * executeBindings writes the total account value without a plus sign, colored black or red, and
 * colors titleText by today's change, then runs the child's pass. Any-property changes reported by
 * the child set bit 0x1 through onFieldChange.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;

public class PortfolioBinding extends ListScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count; the include sits inside the view in slot 1, is inflated from
        // row_portfolio_summary and stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1
            , new String[]{"row_portfolio_summary"}
            , new int[]{4}
            , new int[]{R.layout.row_portfolio_summary});
        // Ids cover slots 5 to 14; slots 0 to 3 are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.imageView13, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.view12, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.view, 14);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    // dirty flag
    private long mDirtyFlags = -1L;
    public PortfolioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PortfolioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included summary binding, which is why
        // onFieldChange handles case 0; slot 0, a SwipeRefreshLayout, goes to the superclass.
        super(bindingComponent, root, 1
            , (com.quanorix.binding.PortfolioSummaryBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
        );
        // Slot 1, the ConstraintLayout that contains the include, is kept privately rather than
        // passed to the superclass.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, so the screen is not reported settled while the summary row
        // still needs a pass.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls in the 0x6 mask, so the next pass rewrites the header; the child is
            // invalidated separately.
            mDirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePortfolioSummary(((com.quanorix.binding.PortfolioSummaryBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangePortfolioSummary(com.quanorix.binding.PortfolioSummaryBinding portfolioSummary, int fieldId) {
        // fieldId 0 is the data binding catch-all id for any property change; it sets 0x1, which
        // lies outside the 0x6 mask, so the following pass skips the header and only runs the
        // child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalValueColor = 0;
        com.quanorix.model.AccountSummary viewModel = this.viewModel;
        String totalValueText = null;
        // 0x6 joins bit 0x2 with the invalidate-all bit 0x4.
        long viewModelFlags = dirtyFlags & 0x6L;
        // holds the total account value first, then today's change for the sign color
        double value = 0.0;
        if (viewModelFlags != 0) {
            double viewModelTodaysChange;
            if (viewModel != null) {
                value = viewModel.getTotalAccountValue();
                viewModelTodaysChange = viewModel.getTodaysChange();
            } else {
                // With no model, both values stay 0.0, so the total is formatted from 0.0.
                viewModelTodaysChange = 0.0;
            }
            String formattedTotal = FormatUtils.formatSignedCurrencyTwo(value);
            boolean totalPositive = FormatUtils.isNonNegativeValue(value);
            if (viewModelFlags != 0) {
                dirtyFlags |= totalPositive ? 0x10L : 0x8L;
            }
            if (formattedTotal != null) {
                // Only the plus sign is stripped, so a negative total keeps its minus sign.
                totalValueText = formattedTotal.replace("+", "");
            }
            // The color follows isNonNegativeValue on the total: black when true, red otherwise.
            totalValueColor = ViewDataBinding.getColorFromResource(subtitleText, totalPositive ? R.color.black : R.color.red);
            value = viewModelTodaysChange;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, totalValueText);
            this.subtitleText.setTextColor(totalValueColor);
            // value now holds today's change, so titleText is colored by that sign while
            // subtitleText shows the total.
            FormatUtils.setSignColor(this.titleText, value);
        }
        // The child's pass runs after the outer views on every call, whatever the bits.
        executeBindingsOn(this.toolbarBinding);
    }
}
