/*
 * Shows watchlist names as a single-choice list using the row_bottom_sheet_item layout. A tap
 * clears the checked flag on every item, checks the tapped one, reports its position to
 * WatchlistItemListener and redraws all rows so only the new choice appears checked. The checked
 * state lives on the WatchlistNameItemResponse objects themselves, in the list that setItems
 * copies in.
 */
package com.quanorix.watchlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.WatchlistItemBinding3;
import com.quanorix.mobile.R;
import com.quanorix.watchlist.model.WatchlistNameItemResponse;

import java.util.ArrayList;
import java.util.List;

public class WatchlistNameAdapter extends RecyclerView.Adapter<WatchlistNameAdapter.NameViewHolder> {

    private List<WatchlistNameItemResponse> items;

    private WatchlistItemListener listener;

    public interface WatchlistItemListener {
        public void watchlistItem(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(WatchlistItemListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(final NameViewHolder holder, final int position) {


        final WatchlistItemBinding3 binding = holder.getBinding();

        holder.bind(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is picked with the position captured at bind time, while the listener
                // gets the position read at tap time.
                final WatchlistNameItemResponse item = items.get(position);

                // Clearing before checking leaves exactly one item checked; calling it after
                // setChecked would uncheck the tapped item too.
                clearChecked();

                item.setChecked(true);
                listener.watchlistItem(holder.getAdapterPosition());
                // A full refresh is needed because rows other than the tapped one lose their
                // check.
                notifyDataSetChanged();
            }
        });

        // Applies the bound item at once so a recycled row shows the right name and check state in
        // the same frame.
        binding.executePendingBindings();

    }

    public WatchlistNameAdapter() {
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<WatchlistNameItemResponse> watchlistItems) {
        items.clear();
        items.addAll(watchlistItems);
        notifyDataSetChanged();
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WatchlistItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bottom_sheet_item, parent, false);
        return new NameViewHolder(binding.getRoot());
    }

    class NameViewHolder extends RecyclerView.ViewHolder {

        private WatchlistItemBinding3 binding;

        NameViewHolder(View itemView) {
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


    void clearChecked() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }
    }
}
