/*
 * Lists one order's past fills as rows, followed by one footer row that shows the order with its
 * amount set to the sum of those fills. A row's position equals its index in getPastOrderStatus,
 * and the footer sits at position size; view type 1 marks the footer. Tapping a row passes that
 * past order to the click listener, and tapping the footer passes the parent order.
 */
package com.quanorix.orderstatus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.binding.OrderDetailsItemBinding;
import com.quanorix.binding.OrderStatusBinding;
import com.quanorix.mobile.R;

public class OrderStatusAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnOrderClickListener {
        void onOrderClick(OrderStatus orderStatus);
    }

    private OrderStatus order;
    private OnOrderClickListener listener;

    OrderStatusAdapter2(OrderStatus order) {
        this.order = order;
    }

    /**
     * Adds getAmount of every past order, so no past orders give 0. Fills of 100.0 and 50.5 give
     * 150.5.
     */
    double computeTotal(OrderStatus order){
        double sum = 0;
        for(int i = 0; i < order.getPastOrderStatus().size(); i++){
            OrderStatus status = order.getPastOrderStatus().get(i);
            sum += status.getAmount();
        }

        return sum;
    }

    @Override
    public int getItemCount() {
        if(order == null ) return 0;
        // Counts the rows plus one footer: 3 past orders give 4 items, none give 1 (only the
        // footer), and a null order gives 0.
        return order.getPastOrderStatus().size() == 0 ? 1 : order.getPastOrderStatus().size() + 1;
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is at index size, one past the last row; with no past orders that is position
        // 0.
        if (position == order.getPastOrderStatus().size()) {
            return 1;
        }
        // Rows use the default view type 0.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            OrderStatusBinding summaryBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.row_multi_footer_order, viewGroup, false);
            return new OrderStatusDetailViewHolder(summaryBinding.getRoot());
        }

        OrderDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.row_order_status_inner_list, viewGroup, false);
        return new OrderStatusInnerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            ViewDataBinding binding;
            if (viewHolder instanceof OrderStatusInnerViewHolder) {
                OrderStatusInnerViewHolder holder = (OrderStatusInnerViewHolder) viewHolder;
                binding = holder.getBinding();
                ((OrderDetailsItemBinding) binding).setOrderDetailsModel(order.getPastOrderStatus().get(position));
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (order != null) {
                            // position is captured at bind time, so the tap reports the order that
                            // was bound to this row.
                            listener.onOrderClick(order.getPastOrderStatus().get(position));
                        }

                    }
                });
            } else if (viewHolder instanceof OrderStatusDetailViewHolder) {
                OrderStatusDetailViewHolder holder = (OrderStatusDetailViewHolder) viewHolder;

                binding = holder.getBinding();

                // The total is written onto the parent order before binding, so the footer shows
                // the sum and the footer's click listener receives the order carrying it.
                double amount = computeTotal(order);
                order.setAmount(amount);

                ((OrderStatusBinding) binding).bindOrderStatus(order);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(order != null)
                        listener.onOrderClick(order);
                    }
                });
            } else {
                // Any other holder type is left unbound.
                return;
            }

            binding.executePendingBindings();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
