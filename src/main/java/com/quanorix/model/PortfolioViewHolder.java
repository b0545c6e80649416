/*
 * Holds the data binding for one summary row, made by binding the already inflated view, so the
 * adapter reaches the row's views through getBinding.
 */
package com.quanorix.model;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.PortfolioSummaryBinding;

class PortfolioViewHolder extends RecyclerView.ViewHolder {
    private PortfolioSummaryBinding binding;

    PortfolioViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    PortfolioSummaryBinding getBinding() {
        return binding;
    }
}
