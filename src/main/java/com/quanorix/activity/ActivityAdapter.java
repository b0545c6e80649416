/*
 * Binds ActivityItem rows into a RecyclerView through data binding, collapses hidden items, and
 * forwards taps on a row's bottom area to one ActivityClickListener. Rows come from updateItems,
 * which copies the given list into the adapter's own list and redraws every row. Item ids are
 * positions, and both binding and the click lookup index that same list.
 */
package com.quanorix.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.ContractActivityBinding;
import com.quanorix.mobile.R;

import java.util.ArrayList;

class ActivityAdapter extends RecyclerView.Adapter<ActivityViewHolder> {

    private ActivityClickListener listener;
    /**
     * The adapter's own row list. updateItems refills it in place rather than keeping the caller's
     * list, so later edits to the caller's list show only after the next update.
     */
    private ArrayList<ActivityItem> items = new ArrayList<>();

    public interface ActivityClickListener {
        void onItemClick(ActivityItem item);
    }

    ActivityAdapter(ArrayList<ActivityItem> activities) {
        setHasStableIds(true);
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContractActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_activity, parent, false);
        return new ActivityViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, final int pos) {
        ContractActivityBinding binding = holder.getBinding();
        ActivityItem item = items.get(pos);
        binding.setContractActivity(item);
        int visibility = View.VISIBLE;

        // Items with visible set to false keep their row but set the top, content and status parts
        // to GONE. The bottom area is never hidden, so such a row can still be tapped.
        if(item.visible == false) {
            visibility = View.GONE;
            binding.topLayout.setVisibility(visibility);
        }else{
            binding.topLayout.setVisibility(View.VISIBLE);
        }

        binding.contentLayout.setVisibility(visibility);
        binding.statusView.setVisibility(visibility);
        item.getDescription();

        // The listener must be set before a row is tapped, because the click looks the item up
        // again by the bound position.
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(items.get(pos));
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
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void setListener(ActivityClickListener listener) {
        this.listener = listener;
    }

    void updateItems(ArrayList<ActivityItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

}
