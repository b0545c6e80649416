/*
 * Holds ticker strings for the symbol search list and shows one row per symbol. updateSymbols
 * replaces the contents and triggers a full rebind, and a tap on a row's container passes that
 * row's symbol to the listener installed by setListener. updateSymbols copies entries into the
 * adapter's own list instead of keeping the caller's list.
 */
package com.quanorix.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ListItemLayoutBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderentry.view.SearchSymbolFragment;

import java.util.ArrayList;
import java.util.List;

public class SymbolSearchAdapter extends RecyclerView.Adapter<SymbolViewHolder> {

    private List<String> symbols = new ArrayList<>();
    public interface OnSymbolClickListener {
        void onSymbolClick(String symbol);
    }
    private OnSymbolClickListener symbolClickListener;

    @Override
    public int getItemCount() {
        return symbols.size();
    }

    @Override
    public void onBindViewHolder(final SymbolViewHolder holder, final int position) {
        String signal = symbols.get(position);

        // bind stores the symbol in the binding's text, which the click handler reads back, so the
        // reported symbol is whatever the row currently shows.
        holder.bind(signal);

        holder.binding.tvSecond.setText("MICROSOFT CORPORATION - COMMON STOCK");

        holder.binding.layoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                symbolClickListener.onSymbolClick(holder.binding.getText());
            }
        });


    }

    /**
     * Only a SearchSymbolFragment can be registered, and the assignment compiles only because that
     * fragment implements OnSymbolClickListener.
     */
    public void setListener(SearchSymbolFragment searchSymbolFragment) {
        this.symbolClickListener = searchSymbolFragment;
    }

    public void updateSymbols(ArrayList<String> symbols) {
        this.symbols.clear();
        // Copying rather than assigning keeps later changes to the caller's list from altering
        // what the adapter shows.
        this.symbols.addAll(symbols);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemLayoutBinding listItemLayoutBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.row_serch_symbol,parent,false);

        return new SymbolViewHolder(listItemLayoutBinding.getRoot());
    }
}
