/*
 * Keeps the GainAndLossLongTermRowBinding that DataBindingUtil.bind creates once for the item view
 * at construction; getBinding returns that same instance on every call.
 */
package com.quanorix.gainandlosses;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainAndLossLongTermRowBinding;

class GainLossGroupHolder extends RecyclerView.ViewHolder {

    private GainAndLossLongTermRowBinding binding;

    GainLossGroupHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    GainAndLossLongTermRowBinding getBinding() {
        return binding;
    }
}
