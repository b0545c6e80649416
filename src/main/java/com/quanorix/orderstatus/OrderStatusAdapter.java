/*
 * Shows a list of orders as inner rows. Each OrderStatus is bound to the row layout through data
 * binding, and executed orders get an executed icon. Taps are reported to an
 * OrderSelectionListener that is set after construction.
 */
package com.quanorix.orderstatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderDetailsItemBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.OrderState;

import java.util.ArrayList;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusInnerViewHolder> {

    private ArrayList<OrderStatus> orders;
    private OrderSelectionListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, so the item count and every bound row
     * read that list.
     */
    OrderStatusAdapter(ArrayList<OrderStatus> orders) {
        this.orders = orders;
    }

    @Override
    public OrderStatusInnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_order_status_inner_list, parent, false);
        // The holder binds this same root again; DataBindingUtil returns the binding already
        // attached to it.
        return new OrderStatusInnerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(OrderStatusInnerViewHolder holder, final int position) {
        OrderDetailsItemBinding binding = holder.getBinding();
        binding.setOrderDetailsModel(orders.get(position));
        // The click handler uses the position captured in this bind call, so the order it reports
        // is the one bound here.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orders != null) {
                    listener.onOrderSelected(orders.get(position));
                }
            }
        });

        // Pushes the new model into the views right away, before the row is drawn; the icon below
        // is visible only when the status string equals OrderState.Executed.name().
        binding.executePendingBindings();
        boolean showExecuteIcon = orders.get(position).getStatus().equals(OrderState.Executed.name());
        binding.executedIcon.setVisibility(showExecuteIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOnOrderSelectedListener(OrderSelectionListener listener) {
        this.listener = listener;
    }

    public static interface OrderSelectionListener {
        void onOrderSelected(OrderStatus orderStatus);

    }
}
