/*
 * Wraps one position row and takes the data binding back from the inflated view, so the adapter
 * can reuse it on each bind.
 */
package com.quanorix.positions;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.PositionItemBinding;

class PositionViewHolder extends RecyclerView.ViewHolder
{

    private PositionItemBinding binding;

    PositionViewHolder(View itemView)
    {
        super(itemView);

        binding = DataBindingUtil.getBinding(itemView);
    }

    PositionItemBinding getBinding()
    {
        return binding;
    }
}
