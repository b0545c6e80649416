/*
 * Keeps a search-result row view with its OrderActionBinding and binds a Quote to it; the binding
 * field is public so SymbolSearchResultAdapter can attach click handlers to the row's own views.
 */
package com.quanorix.watchlist.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderActionBinding;
import com.quanorix.orderstatus.bond.metrics.Quote;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public OrderActionBinding binding;

    SearchResultViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    void bind(Quote item) {
        binding.setActionModel(item);
    }
}
