/*
 * Wraps a watchlist row view with its OrderStatusItemBinding and hands a QuoteDetails to it; the
 * binding is public so WatchlistItemAdapter can reach the button, icon and status text directly.
 */
package com.quanorix.watchlist.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderStatusItemBinding;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;

public class WatchlistItemViewHolder extends RecyclerView.ViewHolder {

    public OrderStatusItemBinding binding;

    WatchlistItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    void bind(QuoteDetails item) {
        binding.bindItem(item);
    }
}
