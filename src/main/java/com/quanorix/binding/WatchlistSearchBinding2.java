/*
 * Declares the symbol search binding. It keeps the cancel button, a header text view, the result
 * list, the delaying autocomplete input and the refresh layout, and holds the
 * SymbolSearchViewModel given to setViewModel. WatchlistSearchBindingImpl implements the setter
 * and binds the input to the model in both directions.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.watchlist.dialogs.DelayAutoCompleteTextView;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;

public abstract class WatchlistSearchBinding2 extends ViewDataBinding {

    public final Button cancelButton;

    public final TextView headerText;

    public final RecyclerView recyclerView;

    public final DelayAutoCompleteTextView searchInput;

    public final SwipeRefreshLayout refreshLayout;

    protected SymbolSearchViewModel mViewModel;

    /**
     * headerText takes the noDataText view; guideline9 and view16 are accepted but not stored.
     */
    protected WatchlistSearchBinding2(Object bindingComponent, View root, int localFieldCount, Button cancelBtn, Guideline guideline9, TextView noDataText, RecyclerView recyclerview, DelayAutoCompleteTextView searchInput, SwipeRefreshLayout swiperefreshlayout, View view16) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelBtn;
        this.headerText = noDataText;
        this.recyclerView = recyclerview;
        this.searchInput = searchInput;
        this.refreshLayout = swiperefreshlayout;
    }

    /**
     * The implementation re-reads viewModel.symbolName on the next pass, so a swapped model
     * replaces the observed LiveData.
     */
    public abstract void setViewModel(SymbolSearchViewModel viewModel);
}
