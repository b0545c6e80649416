/*
 * Keeps the GainsLossesBinding that DataBindingUtil.bind creates once for the item view at
 * construction; getBinding returns that same instance on every call.
 */
package com.quanorix.gainandlosses;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.GainsLossesBinding;

class GainLossItemHolder extends RecyclerView.ViewHolder {

    private GainsLossesBinding binding;

    GainLossItemHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    GainsLossesBinding getBinding() {
        return binding;
    }
}
