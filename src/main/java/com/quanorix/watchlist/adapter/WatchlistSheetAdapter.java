/*
 * Lists watchlist names for a selection sheet through the shared NameItemViewHolder and reports
 * the chosen item object, not its position, to WatchlistNameSelectListener. A tap unchecks every
 * item, checks the tapped one and refreshes all rows, so exactly one item is checked after any
 * tap.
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

public class WatchlistSheetAdapter extends RecyclerView.Adapter<NameItemViewHolder> {

    private List<WatchlistNameItemResponse> items;

    private WatchlistNameSelectListener listener;

    public interface WatchlistNameSelectListener {
        public void onSelected(WatchlistNameItemResponse item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(WatchlistNameSelectListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(final NameItemViewHolder holder, final int position) {


        final WatchlistItemBinding3 binding = holder.getBinding();

        holder.bind(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item checked comes from the bind-time position, while the item passed to the
                // listener is looked up at the tap-time position.
                final WatchlistNameItemResponse item = items.get(position);

                clearChecked();

                item.setChecked(true);
                listener.onSelected(items.get(holder.getAdapterPosition()));
                // Redraws every row because the previously checked row changed too.
                notifyDataSetChanged();
            }
        });

        binding.executePendingBindings();

    }

    public WatchlistSheetAdapter() {
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<WatchlistNameItemResponse> watchlistItems) {
        items.clear();
        items.addAll(watchlistItems);
        notifyDataSetChanged();
    }

    @Override
    public NameItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WatchlistItemBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bottom_sheet_item, parent, false);
        return new NameItemViewHolder(binding.getRoot());
    }


    /**
     * Resets the checked flag on every item in place; the click handler calls it just before
     * checking the tapped item.
     */
    void clearChecked() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(false);
        }
    }
}
