/*
 * Holds the GainLossFooterBinding that DataBindingUtil.bind creates for the item view at
 * construction, so whatever uses this holder sets the row's data through getBinding.
 */
package com.quanorix.gainandlosses;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainLossFooterBinding;

class GainLossFooterHolder extends RecyclerView.ViewHolder {
    private GainLossFooterBinding binding;

    GainLossFooterHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    GainLossFooterBinding getBinding() {
        return binding;
    }
}
