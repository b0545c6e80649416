/*
 * Abstract base binding for a summary screen with a status spinner, a filter icon, a recycler view
 * and a refresh layout. Its constructor takes twenty views and keeps seven, three of them under
 * new names: recyclerViewDetails as detailsRecyclerView, statusSp as statusSpinner and swipeLayout
 * as refreshLayout.
 */
package com.quanorix.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView filterIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detailsRecyclerView;
    /**
     * Filled from the header_tv id in the subclass, not from a view named headerText.
     */
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView noDataText;
    /**
     * In SummaryBindingImpl this is array slot 0, the root of the layout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.Spinner statusSpinner;
    @NonNull
    public final android.widget.TextView valueText;

    protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView filterIcon
        , androidx.constraintlayout.widget.ConstraintLayout filterLy
        , androidx.constraintlayout.widget.Guideline guideLine1
        , androidx.constraintlayout.widget.Guideline guideline32
        , androidx.constraintlayout.widget.Guideline guideline33
        , androidx.constraintlayout.widget.Guideline guideline34
        , android.widget.TextView headerText
        , android.widget.TextView noDataText
        , androidx.recyclerview.widget.RecyclerView recyclerViewDetails
        , android.widget.Spinner statusSp
        , android.widget.FrameLayout summaryFrag
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView textView128
        , android.widget.TextView textView146
        , android.widget.TextView textView36
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView valueText
        , android.view.View view13
        ) {
        // Dropped after this call: the filter layout, the frame, the four guidelines, the six
        // numbered text views and view13.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterIcon = filterIcon;
        this.detailsRecyclerView = recyclerViewDetails;
        this.headerText = headerText;
        this.noDataText = noDataText;
        this.refreshLayout = swipeLayout;
        this.statusSpinner = statusSp;
        this.valueText = valueText;
    }




}
