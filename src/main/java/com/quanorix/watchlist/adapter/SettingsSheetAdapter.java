/*
 * Shows WatchListSettingModel rows in a RecyclerView and reports taps to a registered listener.
 * setItems copies the given list into the adapter's own list and refreshes every row.
 * onCreateViewHolder inflates row_sheet_setting and wraps it in the inner SettingViewHolder.
 * onBindViewHolder pushes the model into that binding and installs a click handler that looks up
 * the tapped row's current position.
 */
package com.quanorix.watchlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.WatchListSettingBinding;
import com.quanorix.mobile.R;
import com.quanorix.watchlist.model.WatchListSettingModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsSheetAdapter extends RecyclerView.Adapter<SettingsSheetAdapter.SettingViewHolder> {

    private List<WatchListSettingModel> items;

    /**
     * Called from every row click without a null check, so setListener has to run before the first
     * tap.
     */
    private SettingSelectListener listener;

    public interface SettingSelectListener {
        public void onSettingSelected(WatchListSettingModel item, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(SettingSelectListener listener) {
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(final SettingViewHolder holder, final int position) {


        final WatchListSettingBinding binding = holder.getBinding();

        holder.bind(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind-time
                // parameter, so the callback names the row the item sits at now.
                listener.onSettingSelected(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        // Applies the new model to the views right away instead of on the next frame, so a
        // recycled row does not draw its previous item for a frame.
        binding.executePendingBindings();

    }

    public SettingsSheetAdapter() {
        items = new ArrayList<>();
    }

    public void setItems(ArrayList<WatchListSettingModel> settingItems) {
        items.clear();
        items.addAll(settingItems);
        notifyDataSetChanged();
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WatchListSettingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_sheet_setting, parent, false);
        return new SettingViewHolder(binding.getRoot());
    }

    class SettingViewHolder extends RecyclerView.ViewHolder {

        private WatchListSettingBinding binding;

        SettingViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        WatchListSettingBinding getBinding() {
            return binding;
        }

        void bind(WatchListSettingModel item) {
            binding.setModel(item);
        }
    }

}
