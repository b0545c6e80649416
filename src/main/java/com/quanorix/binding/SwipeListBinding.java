/*
 * Abstract base for a layout with a swipe-to-refresh RecyclerView and an included portfolio
 * summary. It keeps four views as public fields and registers the summary binding as contained in
 * this one.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final ImageView header;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final PortfolioSummaryBinding summary;

    protected SwipeListBinding(Object bindingComponent, View view, int localFieldCount, PortfolioSummaryBinding summary, ImageView header,
                               RelativeLayout contentContainer, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                               TextView titleView, View dragHandle) {

        super(bindingComponent, view, localFieldCount);
        this.summary = summary;
        // This runs right after the assignment, so the summary binding has this binding as its
        // container before any subclass code uses it.
        setContainedBinding(this.summary);
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
