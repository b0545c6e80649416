/*
 * Shows notification rows in a RecyclerView. Each row is inflated through data binding and filled
 * by NotificationViewHolder from a NotificationItem, and a tap hands the item under that row to
 * the registered ItemClickListener. The adapter keeps its own list, and setItems copies new
 * content into that list and redraws every row.
 */
package com.quanorix.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.NotificationBinding;
import com.quanorix.mobile.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    private List<NotificationItem> items;
    private ItemClickListener itemClickListener;

    interface ItemClickListener {
        void onItemClick(NotificationItem notification);
    }

    public NotificationAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, with attachToRoot false because
        // RecyclerView attaches the row itself.
        NotificationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_notification, parent, false);
        return new NotificationViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, int position) {
        holder.bind(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so the
                // item matches the row's current place. A listener must be set before any tap,
                // because it is called without a check.
                itemClickListener.onItemClick(items.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Copies into the adapter's own list instead of keeping the caller's list. Passing this
     * adapter's own list would clear it first and leave it empty.
     */
    void setItems(List<NotificationItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
