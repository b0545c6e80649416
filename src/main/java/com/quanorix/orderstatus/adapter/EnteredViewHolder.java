/*
 * Holds the data binding for an entered or modified order card. The constructor binds the row view
 * once, and OrderStatusAdapter reads the binding back through getBinding on every bind.
 */
package com.quanorix.orderstatus.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.AbstractOrderStatusBinding;

public class EnteredViewHolder extends RecyclerView.ViewHolder {

	AbstractOrderStatusBinding binding;

	public EnteredViewHolder(View itemView) {
		super(itemView);
		binding = DataBindingUtil.bind(itemView);
	}

	AbstractOrderStatusBinding getBinding() {
		return binding;
	}

}
