/*
 * Holds one row view of a watchlist-name list together with the data binding found on it, so an
 * adapter can push a WatchlistNameItemResponse into the layout through bind.
 */
package com.quanorix.watchlist.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.WatchlistItemBinding3;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

public class NameItemViewHolder extends RecyclerView.ViewHolder {

    private WatchlistItemBinding3 binding;

    NameItemViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    WatchlistItemBinding3 getBinding() {
        return binding;
    }

    void bind(WatchlistNameItemResponse item) {
        binding.setItem(item);
    }
}
