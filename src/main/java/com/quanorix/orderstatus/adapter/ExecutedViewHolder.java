/*
 * Holds the detail binding for an executed-order card. The constructor binds the row view once,
 * and OrderStatusAdapter reads the binding back through getBinding on every bind.
 */
package com.quanorix.orderstatus.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderStatusDetailBinding;

public class ExecutedViewHolder extends RecyclerView.ViewHolder {

	OrderStatusDetailBinding binding;

	public ExecutedViewHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	OrderStatusDetailBinding getBinding() {
		return binding;
	}

}
