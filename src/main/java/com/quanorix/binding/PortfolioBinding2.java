/*
 * Binds a layout that embeds the row_portfolio_summary layout and forwards binding work to that
 * included binding. The included summary binding is the one observable field this binding tracks,
 * and a change in it sets a dirty bit here. hasPendingBindings and invalidateAll pass through to
 * it, and executeBindings clears this binding's flags, then runs the summary's pending pass.
 */
package com.quanorix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.mobile.R;

public class PortfolioBinding2 extends SwipeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1, and its binding takes slot 2, which is the
        // PortfolioSummaryBinding cast in the constructor.
        sIncludes.setIncludes(1, new String[]{"row_portfolio_summary"}, new int[]{2}, new int[]{R.layout.row_portfolio_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.textView91, 5);
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    private final ConstraintLayout rootLayout;

    private final ConstraintLayout summaryLayout;

    private long mDirtyFlags = -1L;


    public PortfolioBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PortfolioBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 2 is the included summary binding,
        // passed first to SwipeListBinding.
        super(bindingComponent, root, 1, (PortfolioSummaryBinding) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[3], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6], (TextView) bindings[5], (View) bindings[8]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        summaryLayout = (ConstraintLayout) bindings[1];
        summaryLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // With no flags of its own set, pending work inside the included summary still counts as
        // pending here.
        return summary.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the summary as well makes a full refresh also redo the included layout.
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePortfolioSummary((PortfolioSummaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePortfolioSummary(PortfolioSummaryBinding object, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true; any other id returns false, so
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        } else {

            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the summary's own pending bindings within this pass; no views of this layout are
        // set directly.
        ViewDataBinding.executeBindingsOn(summary);
    }
}
