/*
 * Row holder for symbol search results: binds the row view once, exposes the binding so the
 * adapter can set other fields, and pushes each symbol into it.
 */
package com.quanorix.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ListItemLayoutBinding;

public class SymbolViewHolder extends RecyclerView.ViewHolder {
    public ListItemLayoutBinding binding;
    SymbolViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);

    }

    void bind(String symbol)
    {
        binding.setText(symbol);
    }

}
