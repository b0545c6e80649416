/*
 * Holds one row view and the OrderStatusBinding bound to it once at construction, so each rebind
 * reuses that binding instead of creating another.
 */
package com.quanorix.orderstatus;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderStatusBinding;

public class OrderStatusDetailViewHolder extends RecyclerView.ViewHolder {

    private OrderStatusBinding binding;

    public OrderStatusDetailViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    OrderStatusBinding getBinding() {
        return binding;
    }
}
