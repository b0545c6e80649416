/*
 * Lists Quote search results, each row bound through SearchResultViewHolder from the
 * row_serch_watchlist layout, and forwards two gestures to a SearchResultListener. A tap on the
 * details area reports only the row position, while a tap on the action button reports the symbol
 * of the quote at that row. Both handlers read the position at tap time rather than at bind time.
 */
package com.quanorix.watchlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderActionBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.Quote;

import java.util.ArrayList;
import java.util.List;

public class SymbolSearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {

    private List<Quote> items;

    /**
     * Used by both click handlers without a null check, so it must be set before rows can be
     * tapped.
     */
    private SymbolSearchResultAdapter.SearchResultListener listener;

    public interface SearchResultListener{
        public void addSymbol(String symbol);
        public void watchlistItem(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, final int position) {

        holder.bind(items.get(position));
        holder.binding.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            listener.watchlistItem(holder.getAdapterPosition());
            }
        });

        holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prints the tapped quote to standard output before its symbol is handed to the
                // listener.
                System.out.println("=============Add==========="+items.get(holder.getAdapterPosition()));
                listener.addSymbol(items.get(holder.getAdapterPosition()).getSymbol());
            }
        });

    }

    public SymbolSearchResultAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Clears first, then copies the elements, so the adapter keeps its own list and holds no
     * reference to the caller's list.
     */
    public void setItems(ArrayList<Quote> orderItems) {
        items.clear();
        items.addAll(orderItems);
        notifyDataSetChanged();
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_serch_watchlist, parent, false);
        return new SearchResultViewHolder(binding.getRoot());
    }

}
