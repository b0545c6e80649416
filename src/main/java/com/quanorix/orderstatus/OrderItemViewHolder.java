/*
 * Row holder that binds its item view once with data binding and gives that binding to the adapter
 * in this package.
 */
package com.quanorix.orderstatus;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderSummaryBinding2;

public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    private OrderSummaryBinding2 binding;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
    }

    OrderSummaryBinding2 getBinding(){
        return this.binding;
    }
}
