/*
 * Holds one income row view and its QuoteHeaderBinding. DataBindingUtil.bind returns the binding
 * already made when the adapter inflated the row, so getBinding gives that same binding.
 */
package com.quanorix.income;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.QuoteHeaderBinding;

class IncomeViewHolder extends RecyclerView.ViewHolder {
    private QuoteHeaderBinding binding;

    public IncomeViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    QuoteHeaderBinding getBinding() {
        return binding;
    }
}
