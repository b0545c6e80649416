/*
 * Shows ActivityFilterOption rows, each with a checkbox, and writes every check change straight
 * back into the option at that row, so the option list itself holds the current selection. Options
 * come in through setFilters, which adopts the caller's list, or through replaceFilters, which
 * copies into the list the adapter already holds. Both redraw all rows.
 */
package com.quanorix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.CheckableItemLayoutBinding;
import com.quanorix.mobile.R;

import java.util.ArrayList;
import java.util.List;

class ActivityFilterAdapter extends RecyclerView.Adapter<ActivityFilterAdapter.FilterViewHolder> {

    /**
     * Holds the options the rows bind to. After setFilters this is the caller's own list, so
     * checkbox changes are visible to the caller directly.
     */
    private ArrayList<ActivityFilterOption> filters = new ArrayList<>();

    public interface FilterListener {

    }

    ActivityFilterAdapter(List<ActivityFilterOption> filters) {
        setHasStableIds(true);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CheckableItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_activity_filter_list, viewGroup, false);
        return new FilterViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int pos) {
        CheckableItemLayoutBinding binding = holder.getBinding();
        ActivityFilterOption option = filters.get(pos);
        binding.setActivity(option);

        // Checking or unchecking marks the option at this position as selected or not; nothing
        // else is notified.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                filters.get(pos).setSelected(isChecked);
            }
        });

        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int pos) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void setListener(FilterListener listener) {
    }

    public void setFilters(ArrayList<ActivityFilterOption> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    void replaceFilters(List<ActivityFilterOption> filters) {
        // Clears and refills the current list. If setFilters handed over a caller's list, that
        // list is emptied and refilled too.
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private CheckableItemLayoutBinding binding;

        public FilterViewHolder(View v) {
            super(v);
            // Binds the already inflated row view so onBindViewHolder can reach its binding
            // through getBinding.
            binding = DataBindingUtil.bind(v);
        }

        CheckableItemLayoutBinding getBinding() {
            return binding;
        }
    }

}
