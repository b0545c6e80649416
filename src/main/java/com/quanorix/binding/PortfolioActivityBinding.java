/*
 * Binds an AccountSummary and a PortfolioForwarder onto a collapsing-toolbar portfolio screen that
 * embeds an included row_portfolio_summary layout. Setters, invalidateAll and summary
 * notifications set bits in mDirtyFlags and schedule a pass. Each pass formats the total account
 * value into titleView with a colour chosen by sign, tints subtitleView by today's change, hands
 * the same summary to toolbarBinding and runs that binding's pending work. A tap on
 * contentContainer goes through PositionClickListener to onItemClick.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quanorix.ui.clicks.PositionClickListener;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioForwarder;
import com.quanorix.util.FormatUtils;

public class PortfolioActivityBinding extends CollapsingDetailBinding implements PositionClickListener.PositionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinator;
    private final View.OnClickListener clickListener;
    // 0x1: summary binding changed, 0x2: value, 0x4: detail, 0x8: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The included summary row lives inside slot 1, the CoordinatorLayout, and is assigned
        // slot 5, where mapBindings places its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"row_portfolio_summary"}, new int[]{5}, new int[]{R.layout.row_portfolio_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.anim_toolbar, 9);
        sViewsWithIds.put(R.id.view13, 10);
        sViewsWithIds.put(R.id.textView9, 11);
        sViewsWithIds.put(R.id.imageView13, 12);
        sViewsWithIds.put(R.id.view12, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }


    public PortfolioActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PortfolioActivityBinding(DataBindingComponent bindingComponent, final View root, Object[] bindings) {

        // localFieldCount is 1 because onFieldChange treats observable field 0 as the summary
        // binding.
        super(bindingComponent, root, 1, (PortfolioSummaryBinding) bindings[5], (Toolbar) bindings[9], (AppBarLayout) bindings[6], (CollapsingToolbarLayout) bindings[7],
                (ConstraintLayout) bindings[2], (ImageView) bindings[8], (ImageView) bindings[12], (RecyclerView) bindings[14],
                (SwipeRefreshLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[4],
                (View) bindings[13], (View) bindings[10]);

        contentContainer.setTag(null);
        coordinator = (CoordinatorLayout) bindings[1];
        coordinator.setTag(null);
        swipeRefresh.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        setRootTag(root);
        // The listener is attached to contentContainer only in a pass with bit 0x8, so clicks
        // start working after the first executeBindings.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

        }
        // Also pending while toolbarBinding has unbound changes, since its pass runs from this
        // binding's executeBindings.
        return toolbarBinding.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but executeBindings tests 0xa (0x2 or 0x8), so a full rebind also
            // recomputes the value views and reattaches the click listener.
            mDirtyFlags = 0x8;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummary((PortfolioSummaryBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeSummary(PortfolioSummaryBinding summary, int fieldId) {
        boolean status;
        switch (fieldId) {
            case 0:
                status = true;
                break;
            default:
                return false;
        }
        synchronized (this) {
            // Bit 0x1 is in neither 0xa nor 0x8, so a summary change schedules a pass that only
            // runs toolbarBinding.
            mDirtyFlags |= 0x1L;
        }
        return status;
    }


    @Override
    protected void executeBindings() {
        int titleViewAndroidColor = 0;
        long dirtyFlags;
        AccountSummary quotetoday;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double changeVal = 0.0d;
        // The model is read once; a null summary shows 0.0 for both the value and the change.
        quotetoday = quoteModel;

        boolean nonNegativeValue1 = false;
        String moneyValue = null;
        // Example: setQuote sets 0x2, and 0x2 & 0xa is 2, so the title and colours are recomputed.
        // setDetail alone sets 0x4, which fails this test and leaves the views untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            double val = 0.0d;
            if (quotetoday != null) {
                val = quotetoday.getTotalAccountValue();
                changeVal = quotetoday.getTodaysChange();
            }
            moneyValue = FormatUtils.formatSignedCurrencyTwo(val);
            nonNegativeValue1 = FormatUtils.isNonNegativeValue(val);
            if ((dirtyFlags & 0xaL) != 0)
                dirtyFlags |= nonNegativeValue1 ? 0x20 : 0x10;

            // Any '+' from the signed format is removed so a positive total carries no sign; other
            // characters stay.
            if (moneyValue != null)
                moneyValue = moneyValue.replace("+", "");

            // The colour follows isNonNegativeValue on the total: R.color.edit_bg when it returns
            // true, R.color.red otherwise.
            titleViewAndroidColor = ViewDataBinding.getColorFromResource(titleView, nonNegativeValue1 ? R.color.edit_bg : R.color.red);
        }
        if ((dirtyFlags & 0x8L) != 0)
            contentContainer.setOnClickListener(clickListener);


        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(titleView, moneyValue);
            titleView.setTextColor(titleViewAndroidColor);
            // subtitleView only gets its colour here, from today's change; this binding doesn't
            // set its text.
            FormatUtils.setSignColor(subtitleView, changeVal);
            // The included summary row shows the same account summary.
            toolbarBinding.setDetailsModel(quotetoday);
        }

        // This runs on every pass and comes after setDetailsModel, so the included row binds the
        // summary given in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }


    @Override
    public void setQuote(AccountSummary value) {

        quoteModel = value;

        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public void setDetail(PortfolioForwarder detail) {
        // Bit 0x4 leads to no view update, because onItemClick reads detailModel at the time of
        // the tap.
        detailModel = detail;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(21);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(int index1, View view) {
        // Both models are read at click time. The click is ignored when either one is null, so a
        // tap before setQuote and setDetail does nothing.
        PortfolioForwarder detailmodel = detailModel;
        AccountSummary acct = quoteModel;
        boolean flag = detailmodel != null;
        flag = flag && acct != null;

        if (flag)
            detailmodel.forwardAccountSummary(acct.getAccountNumber(), acct.getName(), acct);
    }
}
