/*
 * Declares the typed view fields of a watchlist screen and two abstract setters, one taking a
 * GainLossEntry and one taking QuoteDetails, which concrete bindings implement. The constructor
 * receives the layout's views by position, passes the binding setup on to ViewDataBinding and
 * keeps a subset of them as public final fields.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.gainandlosses.GainLossEntry;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;

public abstract class WatchlistLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final ImageView imageMenu;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvInvestment;
    @NonNull
    public final RecyclerView rvWatchlist;
    @NonNull
    public final ConstraintLayout layoutSearch;
    @NonNull
    public final ConstraintLayout layoutFilter;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final LinearLayout linearMain;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvVolume;
    @NonNull
    public final TextView tvDetail;
    /**
     * Protected so an implementing subclass can keep the entry given to setItem; this class never
     * reads it.
     */
    protected GainLossEntry item;

    /**
     * Of the 41 views passed in, 17 are stored. Two get different names, rvPriceDetails as
     * rvWatchlist and linearNoData as linearMain; the rest keep their parameter names. Parameters
     * are positional, so a subclass must pass views in exactly this order or the fields will hold
     * the wrong views.
     */
    protected WatchlistLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout layoutTopRow, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ConstraintLayout layoutBottomRow, ImageView ivInvestmentMenu, ImageView imageMenu, LinearLayout linearSearchRow, TextView tvEmptyMessage, TextView tvInfo, TextView tvSettingsTitle, TextView tvSearchTitle, TextView tvTitle, TextView tvSubtitle, ProgressBar progressBar, RecyclerView rvInvestment, RecyclerView rvPriceDetails, ConstraintLayout layoutSearch, ConstraintLayout layoutFilter, SwipeRefreshLayout swipeRefresh, TextView tvNoData, TextView tvMyItems, TextView tvWatchlistLabel, TextView tvEmpty, LinearLayout linearNoData, TextView tvPrice, TextView tvShares, TextView tvRealizedProfitLoss, LinearLayout linearSearchHeader, TextView info, TextView tvPopularItems, TextView tvSettingsLabel, TextView tvQuoteSpacer, TextView tvLabelLabel, TextView tvLabelValue, TextView tvChange, TextView tvVolume, Toolbar toolbar, TextView tvDetail, View viewDivider, View viewDivider2, View viewDivider3) {
        super(dataBindingComponent, root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.imageMenu = imageMenu;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.progressBar = progressBar;
        this.rvInvestment = rvInvestment;
        this.rvWatchlist = rvPriceDetails;
        this.layoutSearch = layoutSearch;
        this.layoutFilter = layoutFilter;
        this.swipeRefresh = swipeRefresh;
        this.tvEmpty = tvEmpty;
        this.linearMain = linearNoData;
        this.tvPrice = tvPrice;
        this.tvChange = tvChange;
        this.tvVolume = tvVolume;
        this.tvDetail = tvDetail;
    }

    public abstract void setItem(GainLossEntry gainLossEntry);

    /**
     * No field for QuoteDetails is declared here, so an implementation that needs the value later
     * must keep it itself.
     */
    public abstract void setViewModel(QuoteDetails quoteDetails);
}
