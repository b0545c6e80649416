/*
 * RecyclerView adapter for a list of IncomeEntry rows. setItems copies the given entries into the
 * adapter's own list and redraws, onCreateViewHolder inflates a row layout, and onBindViewHolder
 * pushes the entry at a position into that row's binding.
 */
package com.quanorix.income;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.QuoteHeaderBinding;
import com.quanorix.mobile.R;

import java.util.ArrayList;

class IncomeAdapter extends RecyclerView.Adapter<IncomeViewHolder> {

    private ArrayList<IncomeEntry> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(IncomeViewHolder holder, int position) {
        QuoteHeaderBinding binding = holder.getBinding();
        binding.setQuoteModel(items.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous entry's values.
        binding.executePendingBindings();
    }

    public void setItems(ArrayList<IncomeEntry> items) {
        // Copying rather than keeping the caller's list means later changes to that list don't
        // reach the adapter until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public IncomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = (QuoteHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.row_income, parent, false);
        return new IncomeViewHolder(binding.getRoot());
    }
}
