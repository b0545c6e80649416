/*
 * Exposes the five views of a search screen as typed public fields; the constructor passes setup
 * on to ViewDataBinding and stores each view under a new name.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final RecyclerView rvWatchlist;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Mapping is by position: layoutSearch becomes layoutRoot, txtNoDataMessage becomes tvInfo and
     * rvSearchResults becomes rvWatchlist. etSearchQuery becomes etSearch and swipeRefreshLayout
     * becomes swipeRefresh, so callers use the field names, not the parameter names.
     */
    protected SearchLayoutBinding(Object dataBindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutSearch, TextView txtNoDataMessage, RecyclerView rvSearchResults, EditText etSearchQuery, SwipeRefreshLayout swipeRefreshLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.layoutRoot = layoutSearch;
        this.tvInfo = txtNoDataMessage;
        this.rvWatchlist = rvSearchResults;
        this.etSearch = etSearchQuery;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
