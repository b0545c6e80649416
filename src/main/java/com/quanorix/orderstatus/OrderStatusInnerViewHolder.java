/*
 * Holds one row view of the inner order list and its OrderDetailsItemBinding, bound once when the
 * holder is made; OrderStatusAdapter fetches it through getBinding on every bind.
 */
package com.quanorix.orderstatus;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderDetailsItemBinding;

public class OrderStatusInnerViewHolder extends RecyclerView.ViewHolder {

    private OrderDetailsItemBinding binding;

    public OrderStatusInnerViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    OrderDetailsItemBinding getBinding() {
        return binding;
    }
}
