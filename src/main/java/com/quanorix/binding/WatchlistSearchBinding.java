/*
 * Abstract data-binding base for a search screen that holds six views as public final fields: the
 * auto-complete input, the empty text, the result list, the sort spinner, the refresh layout and a
 * LinearLayout. Unlike the other bindings here, it declares no model field and no abstract setter.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WatchlistSearchBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so callers read these views but
     * cannot replace them.
     */
    public final AppCompatAutoCompleteTextView searchInput;
    public final TextView emptyText;
    public final RecyclerView resultList;
    public final Spinner sortSpinner;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout linearLayout;


    /**
     * Keeps the search input, empty text, result list, sort spinner, refresh layout and the
     * LinearLayout (the filter row). The constraint layout, guideline and plain TextView are taken
     * only to keep the positional order and are dropped.
     */
    protected WatchlistSearchBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     AppCompatAutoCompleteTextView searchInput,
                                     ConstraintLayout constraintLayout,
                                     Guideline guideline,
                                     TextView textView,
                                     LinearLayout linearLayout,
                                     TextView emptyText,
                                     RecyclerView resultList,
                                     Spinner sortSpinner,
                                     SwipeRefreshLayout swipeRefresh) {
        // The parameter order must match the order in which the subclass passes views, since a
        // swap between same-typed parameters would bind the wrong views without an error. The
        // superclass call has to come first, and the six kept fields are assigned after it.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.resultList = resultList;
        this.sortSpinner = sortSpinner;
        this.swipeRefresh = swipeRefresh;
        this.linearLayout = linearLayout;
    }
}
