/*
 * Displays DataItem rows, one inflated inner_row_asset_liabilities layout each. The list starts
 * empty and is replaced wholesale by updateItems, which redraws every row; binding sets the item,
 * then colors the row's divider from the item's security color.
 */
package com.quanorix.overview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OverviewItemBinding;
import com.quanorix.mobile.R;
import com.quanorix.overview.model.DataItem;

import java.util.ArrayList;

public class DataItemAdapter extends RecyclerView.Adapter<DataItemAdapter.DataItemViewHolder> {
    private ArrayList<DataItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DataItemViewHolder holder, int position) {
        OverviewItemBinding binding = holder.getBinding();
        DataItem dataItem = items.get(position);
        binding.setDataItem(dataItem);
        // Applies the item to the views now rather than on the next frame, before the divider
        // color is set directly.
        binding.executePendingBindings();
        binding.divider1.setBackgroundColor(dataItem.getSecurityColor());
    }

    public void updateItems(ArrayList<DataItem> dataItems) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list don't show until updateItems runs again; notifyDataSetChanged then rebinds all
        // rows.
        items.clear();
        items.addAll(dataItems);
        notifyDataSetChanged();
    }

    @Override
    public DataItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OverviewItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.inner_row_asset_liabilities, parent, false);
        return new DataItemViewHolder(binding.getRoot());
    }

    class DataItemViewHolder extends RecyclerView.ViewHolder {
        private OverviewItemBinding binding;

        public DataItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        OverviewItemBinding getBinding() {
            return binding;
        }
    }
}
