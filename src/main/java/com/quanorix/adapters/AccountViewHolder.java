/*
 * Row holder that binds its item view once at construction and hands that ItemDetailBinding to the
 * adapter on every bind.
 */
package com.quanorix.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ItemDetailBinding;

class AccountViewHolder extends RecyclerView.ViewHolder {

     private ItemDetailBinding binding;

     AccountViewHolder(View view) {
         super(view);
         binding = DataBindingUtil.bind(itemView);
     }

     ItemDetailBinding getBinding() {
        return binding;
    }

}
