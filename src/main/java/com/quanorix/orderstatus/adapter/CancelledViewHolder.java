/*
 * Holds the data binding for a cancelled-order card. The constructor binds the row view once, and
 * OrderStatusAdapter reads the binding back through getBinding on every bind.
 */
package com.quanorix.orderstatus.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderStatusBinding7;

public class CancelledViewHolder extends RecyclerView.ViewHolder {

	OrderStatusBinding7 binding;

	public CancelledViewHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	OrderStatusBinding7 getBinding() {
		return binding;
	}

}
