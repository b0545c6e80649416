/*
 * Binds orders into expandable summary rows. A row's middle panel shows only when the order's
 * expanded flag is set, and some rows get a "Partial" label. A tap on the top panel reports the
 * order to the OrderV2SelectionListener.
 */
package com.quanorix.orderstatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderSummaryBinding2;
import com.quanorix.mobile.R;
import com.quanorix.util.AppMessages;
import com.quanorix.util.OrderState;

import java.util.ArrayList;

public class OrderV2Adapter extends RecyclerView.Adapter<OrderItemViewHolder> {

    private ArrayList<OrderStatus> orders;
    private OrderV2SelectionListener listener;

    /**
     * Stores the caller's list by reference; getItemCount and every bind read it directly.
     */
    OrderV2Adapter(ArrayList<OrderStatus> orders) {
        this.orders = orders;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderSummaryBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_order_status_v2, parent, false);
        return new OrderItemViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, final int position) {
        OrderSummaryBinding2 binding = holder.getBinding();
        binding.setOrderStatus(orders.get(position));
        OrderStatus orderStatus = orders.get(position);
        // The expansion state lives on the OrderStatus itself, so a recycled row shows the state
        // of whichever order it is bound to.
        binding.middlePanel.setVisibility(orderStatus.isExpanded() ? View.VISIBLE : View.GONE);
        // Together with the next check, executePendingBindings() runs for every order that is not
        // Executed, and for Executed orders whose fill is "N".
        if(orderStatus.getStatus().equals(OrderState.Executed.name())) {
            if(orderStatus.getFillOrEmpty().equals("N"))
                binding.executePendingBindings();
        }
        if(!orderStatus.getStatus().equals(OrderState.Executed.name())) {
            binding.executePendingBindings();
        }
        // && binds tighter than ||, so this means Open, or Cancelled while
        // AppMessages.executedFilterActive is set.
        if(orders.get(position).getStatus().equals(OrderState.Open.name()) || orders.get(position).getStatus().equals(OrderState.Cancelled.name()) && AppMessages.executedFilterActive) {
            // Open and Cancelled orders arrive here after executePendingBindings() has already
            // run, so the bound fields are applied before "Partial" is written to feeText for any
            // executed quantity above zero.
            if(orders.get(position).getExecutedQuantity() > 0) {
                binding.feeText.setText("Partial");
            }

        }

        // The handler reports the order at the position captured in this bind call.
        binding.topPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderSelected(orders.get(position));
            }
        });

    }



    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void setOnOrderSelectedListener(OrderV2SelectionListener listener) {
        this.listener = listener;
    }

    public static interface OrderV2SelectionListener {
        void onOrderSelected(OrderStatus orderStatus);

    }
}
