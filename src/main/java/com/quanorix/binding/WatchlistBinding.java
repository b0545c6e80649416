/*
 * Abstract base for the watchlist binding; its constructor accepts the floating action button,
 * three guidelines, list, toolbar and spinner but keeps none of them, so only the state held by
 * ViewDataBinding remains.
 */
package com.quanorix.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WatchlistBinding extends ViewDataBinding {

    protected WatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton FabImg, Guideline guideline10, Guideline guideline8, Guideline guideline7, RecyclerView recyclerView, Toolbar toolbar, Spinner watchlistSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
