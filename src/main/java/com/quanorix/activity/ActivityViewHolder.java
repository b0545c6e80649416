/*
 * Holds one RecyclerView row and creates its data binding once, in the constructor, so the row's
 * binding is later read through getBinding instead of being bound again.
 */
package com.quanorix.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ContractActivityBinding;

class ActivityViewHolder extends RecyclerView.ViewHolder {
    private ContractActivityBinding binding;
    public ActivityViewHolder(View view) {
        super(view);
        this.binding = DataBindingUtil.bind(view);
    }

    ContractActivityBinding getBinding() {
        return binding;
    }
}
