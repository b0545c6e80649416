/*
 * Abstract base for the symbol search binding: it keeps the search icon, results list, search
 * field and swipe-refresh layout as public fields, and holds the view model in mViewModel for a
 * subclass, which implements setViewModel.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.watchlist.dialogs.DelayAutoCompleteTextView;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;

public abstract class SymbolSearchBinding extends ViewDataBinding {

    public final ImageView searchIcon;
    public final RecyclerView recyclerView;
    public final DelayAutoCompleteTextView searchEditText;
    public final SwipeRefreshLayout swipeRefresh;
    protected SymbolSearchViewModel mViewModel;

    protected SymbolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline9, ImageView imageView6, LinearLayout lin1, TextView noDataTv, RecyclerView recyclerview, DelayAutoCompleteTextView searchEditText, SwipeRefreshLayout swiperefresh, TextView tvRecentSearch, View view16) {
        super(_bindingComponent, _root, _localFieldCount);
        // Filled by position: searchIcon receives the imageView6 argument, recyclerView
        // recyclerview and swipeRefresh swiperefresh; the guideline, linear layout, two text views
        // and plain view are not kept.
        this.searchIcon = imageView6;
        this.recyclerView = recyclerview;
        this.searchEditText = searchEditText;
        this.swipeRefresh = swiperefresh;
    }
    public abstract void setViewModel(SymbolSearchViewModel viewModel);
}
