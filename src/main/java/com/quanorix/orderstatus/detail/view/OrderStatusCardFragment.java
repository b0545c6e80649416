/*
 * Shows one order's detail card and the history of that order in a RecyclerView. readArguments
 * reads the order from the host activity's intent, and bindOrder fills the card fields and calls
 * buildOrderList. buildOrderList sorts the order and its past statuses into entered, modified,
 * executed and cancelled rows in displayOrders, which historyAdapter shows. A pull-to-refresh asks
 * OrderStatusPresenter for orders, and showOrders picks the matching order, reports it to the
 * host, clears the shared lists and binds again. The host must implement OrderUpdateListener,
 * because onAttach casts to it.
 */
package com.quanorix.orderstatus.detail.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.CurrentStatusCardBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.orderstatus.OrderStatusPresenter;
import com.quanorix.orderstatus.OrderStatusView;
import com.quanorix.orderstatus.adapter.OrderStatusAdapter;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.OrderState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class OrderStatusCardFragment extends Fragment implements OrderStatusView {
    String logTag = "ISSUE:";
    CurrentStatusCardBinding binding;
    OrderStatusAdapter historyAdapter;

    /**
     * Entered rows, each inserted at index 0. They are appended after the sorted history at the
     * end of buildOrderList.
     */
    ArrayList<OrderStatus> orders;

    /**
     * Rows shown in the history list. The same list is handed to historyAdapter and to setOrders,
     * so it is cleared in place before each rebuild.
     */
    ArrayList<OrderStatus> displayOrders;

    /**
     * Modification rows, sorted newest first. The newest takes the current order's quantity.
     */
    ArrayList<OrderStatus> modifiedOrders;
    OrderStatus order;
    private String userName;
    private String loginName;
    private String account;
    private String status;
    private String symbol;
    private OrderStatusPresenter fetcher;
    OrderUpdateListener orderListener;

    /**
     * Holds the tracking numbers starting with "M" from the order and its past statuses. Being a
     * set, each number is counted once. buildOrderList checks for exactly one when no modified row
     * exists yet.
     */
    Set<String> mutualFundIds = new HashSet<>();

    public interface OrderUpdateListener {
        void onOrderUpdated(OrderStatus order , ArrayList<OrderStatus> orders);
    }

    void fetchOrders() {
        // Every value passed comes from the launch intent, so a refresh asks for the same filter
        // each time. Results arrive in showOrders, or in showError on failure.
        fetcher.fetchOrderStatus(userName, loginName, account, status, symbol);
    }

    void readArguments() {
        order = (OrderStatus) getActivity().getIntent().getExtras().getSerializable("order_status_detail");
        account = getActivity().getIntent().getExtras().getString("account");
        userName = getActivity().getIntent().getExtras().getString("user_name");
        loginName = getActivity().getIntent().getExtras().getString("login_name");
        status = getActivity().getIntent().getExtras().getString("status");
        symbol = getActivity().getIntent().getExtras().getString("symbol");


        // Binds as soon as the fields are read. The lists and the adapter must already exist,
        // which onCreateView ensures.
        bindOrder(this.order);
    }

    void refreshHistory() {
        // The current order's status is passed with the rows so the adapter can style rows against
        // it.
        historyAdapter.setOrders(displayOrders, this.order.getStatus());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    void updateMutualFundInfo() {
        // The extra fund fields appear only for MUTUAL_FUND orders. A FULL liquidation labels the
        // quantity "Full Liquidation", and otherwise the quantity type is shown in capitalised
        // words. With no liquidation type, the labels are left as they are.
        if (this.order.getSecurityType().equals("MUTUAL_FUND")) {

            binding.textView11.setVisibility(View.VISIBLE);
            binding.textView28.setVisibility(View.VISIBLE);

            if ( this.order.getLiquidationType() != null )
            {
                if (this.order.getLiquidationType().equals(OrderState.FULL.name())) {

                    binding.textView11.setText("Shares");
                    binding.textView29.setText("Full Liquidation");
                } else {

                    binding.textView11.setText(FormatUtils.capitalizeWords(this.order.getQuantityType().toLowerCase()));
                }
            }
        }
    }

    /**
     * Only appends rows, so callers must clear the three lists first, as showOrders does before
     * binding again.
     */
    void  buildOrderList() {

        boolean has_past_orders = false;

        if ( this.order.getPastOrderStatus() != null && this.order.getPastOrderStatus().size() > 0 ) has_past_orders = true;

        // A labelled block: "break entry" skips adding the order's own entered row and goes
        // straight to the past statuses.
        entry:
        if ( this.order.hasDetailRowFlag() && has_past_orders ) {

                OrderStatus originalOrder = null;

                // A filled fill-or-empty order gets an entered row only when it is its own
                // primitive order. Otherwise no entered row is added for it.
                if ( (this.order.getStatus().equals(OrderState.Filled.name()) && this.order.getFillOrEmpty().equals("Y"))) {
                    if (this.order.getStatus().equals(OrderState.Filled.name()) && this.order.getPrimitiveOrder().equals( this.order.getTrackingNumber() )) {
                        try {
                            originalOrder = (OrderStatus) this.order.clone();
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break entry;
                    }
                } else if (( this.order.getStatus().equals(OrderState.Filled.name()) || this.order.getStatus().equals(OrderState.Open.name()) || this.order.getStatus().equals(
                        OrderState.Cancelled.name()   ))  &&  this.order.getPrimitiveOrder().equals( this.order.getTrackingNumber() )) {
                    try {
                        originalOrder = (OrderStatus) this.order.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }  else {
                    // When the current order is itself a modification (an "M" tracking number
                    // while Open, or a Pending Replace), it is listed as Modified and not as
                    // Entered.
                    if ((! this.order.getPrimitiveOrder().equals( this.order.getTrackingNumber() ) && this.order.getTrackingNumber().startsWith("M") && this.order.getStatus().equals(
                            OrderState.Open.name()))  ||
                            (! this.order.getPrimitiveOrder().equals( this.order.getTrackingNumber() ) && this.order.getStatus().equals("Pending Replace"))) {
                        this.order.setNote(OrderState.Modified.name());

                        this.modifiedOrders.add(this.order);
                        this.displayOrders.add(this.order);
                    }
                    break entry;
                }
                // The entered row is a copy labelled Entered and placed first in orders.
                originalOrder.setNote(OrderState.Entered.name());
                orders.add(0, originalOrder);
        } else {
            this.order.setNote(OrderState.Entered.name());
            orders.add(0, this.order);
        }
        if ( this.order.getPastOrderStatus() != null && has_past_orders ) {
            // Past statuses are walked from last to first and each entered one goes to index 0.
            // For past [A, B, C] after the order's own row O, orders ends as [A, B, C, O].
            for (int i = this.order.getPastOrderStatus().size() - 1; i >= 0; i--) {

                OrderStatus order = this.order.getPastOrderStatus().get(i);
                if ( !order.isDetailRow() ) continue;

                // An original entry, where the primitive order equals the tracking number, with a
                // cancelled, pending or open status.
                if ( order.getPrimitiveOrder().equals( order.getTrackingNumber()) && (order.getStatus().equals(OrderState.Cancelled.name()) || order.getStatus().equals("Pending Cancel") ||
                        order.getStatus().equals("Pending New") || order.getStatus().equals(OrderState.Open.name())) ) {

                    order.setNote(OrderState.Entered.name());
                    orders.add(0, order);
                    // A pending cancel also gets a separate copy labelled "Pending Cancel" in the
                    // history, besides its entered row.
                    if (order.getStatus().equals("Pending Cancel") && order.getPrimitiveOrder().equals( order.getTrackingNumber())) {

                        try {
                            OrderStatus pendingCancelOrder = null;
                            pendingCancelOrder = (OrderStatus) order.clone();
                            pendingCancelOrder.setNote("Pending Cancel");
                            this.displayOrders.add(pendingCancelOrder);

                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (!order.getPrimitiveOrder().equals(order.getTrackingNumber()) && order.getTrackingNumber().startsWith("M")&& order.getStatus().equals(OrderState.Cancelled.name())|| ( !order.getPrimitiveOrder().equals(order.getTrackingNumber()) && order.getStatus().equals("Pending Replace") )) {

                    if (!order.getPrimitiveOrder().equals(order.getTrackingNumber()) && order.getStatus().equals("Pending Replace")) {
                        order.setNote(OrderState.Modified.name());
                    } else {
                        order.setNote(OrderState.Modified.name());
                    }
                    this.modifiedOrders.add(order);


                    this.displayOrders.add(order);

                } else if (!order.getPrimitiveOrder().equals(order.getTrackingNumber()) && order.getTrackingNumber().startsWith("M") && order.getStatus().equals(OrderState.Executed.name())) {

                    OrderStatus execution = null;
                    try {
                        // The copy is taken before the date and note below are changed on the row.
                        execution = (OrderStatus) order.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }

                    order.setOrderDate( FormatUtils.convertUtcToTime(order.getExecutionDateTimeFormatted().replace("T", " ")));
                    order.setNote(OrderState.Executed.name());
                    this.displayOrders.add(order);
                    if ( this.modifiedOrders.size() > 0) {
                        OrderStatus lastModified = this.modifiedOrders.get(this.modifiedOrders.size() - 1);
                        // The copy is skipped when the last modified row or the open current order
                        // already has its tracking number. Otherwise it is added as a modified row
                        // with the filled-order pricing applied.
                        if (execution.getTrackingNumber().equals(lastModified.getTrackingNumber()) || ( execution.getTrackingNumber().equals(this.order.getTrackingNumber()) && this.order.getStatus().equals(OrderState.Open.name() ) ) )  {
                            // already represented, nothing more to add
                        } else {
                            applyStatusChange(this.order, execution);
                            this.modifiedOrders.add(execution);


                            this.displayOrders.add(execution);
                        }
                    } else if ( this.mutualFundIds.size() == 1) {
                        applyStatusChange(this.order, execution);
                        this.modifiedOrders.add(execution);

                        this.displayOrders.add(execution);
                    }

                } else if (order.getStatus().equals(OrderState.Cancelled.name())) {

                    order.setNote(OrderState.Cancelled.name());
                    this.displayOrders.add(order);
                } else if (order.getStatus().equals(OrderState.Executed.name())) {

                    // Executions are dated by execution time. The "T" separator is replaced with a
                    // space before the UTC value is converted.
                    order.setOrderDate( FormatUtils.convertUtcToTime(order.getExecutionDateTimeFormatted().replace("T", " ")));

                    order.setNote(OrderState.Executed.name());
                    this.displayOrders.add(order);
                }
            }

            // sort list accordingly
            Collections.sort(this.modifiedOrders, new Comparator<OrderStatus>() {
                @Override
                public int compare(OrderStatus first, OrderStatus second) {
                    // Arguments are reversed, so the sort is descending by the row's timestamp
                    // (sortKey, date and time), newest first.
                    return Long.compare(second.sortKey, first.sortKey);

                }
            });



            // After the sort, index 0 is the newest modification, so the current quantity is
            // applied as both its quantity and its leaves.
            if ( this.modifiedOrders.size() > 0 ) {
                this.modifiedOrders.get(0).setQuantity( this.order.getQuantity());
                this.modifiedOrders.get(0).setLeavesQuantity( this.order.getQuantity());
                applyStatusChange(this.order, this.modifiedOrders.get(0));
            }

            if ( this.order.getStatus().equals(OrderState.Filled.name()) && this.orders.size() > 0 ) {
                if (!this.orders.get(0).getOrderType().equalsIgnoreCase(OrderState.Market.name())) {

                    if (allLegsExecuted(this.displayOrders, this.order)) {

                        // The amount is the first entered row's price times its quantity, for
                        // example price "10.5" and quantity 20 give 210. It is set only for
                        // non-market orders whose history rows are all executions.
                        double amount = (this.orders.get(0).getPrice().equals("") ? 0 : Double.parseDouble(this.orders.get(0).getPrice())) * this.orders.get(0).getQuantity();
                        this.orders.get(0).setAmount(amount);
                    }
                }
            }

            Collections.sort(this.displayOrders, new Comparator<OrderStatus>() {
                @Override
                public int compare(OrderStatus first, OrderStatus second) {
                    return Long.compare(second.sortKey, first.sortKey);

                }
            });

        }


        // Entered rows always end up after the history, including when there are no past statuses
        // and nothing was sorted.
        this.displayOrders.addAll(this.displayOrders.size(), orders);

        refreshHistory();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Every row passed in becomes Modified. Pricing changes only when the reference order is
     * Filled: market rows show "Market" as the price, and others get leaves times price, for
     * example 50 × "12" = 600. A "BOT" display action, in any case, becomes "Buy".
     */
    void applyStatusChange(OrderStatus filledOrder, OrderStatus order) {
        order.setNote(OrderState.Modified.name());

        if (filledOrder.getStatus().equals(OrderState.Filled.name())) {
            if (order.getOrderType().equalsIgnoreCase(OrderState.Market.name())) {
                order.setPrice(OrderState.Market.name());
            } else {
                order.setAmount(order.getLeavesQuantity() * Double.parseDouble(order.getPrice()));
            }
        }

        if (filledOrder.getStatus().equals(OrderState.Filled.name()) && order.getDisplayAction().equalsIgnoreCase("BOT")) {
            order.setAction("Buy");
        }
    }

    @Override
    public void showOrders(ArrayList<OrderStatus> orders) {
        // Matches on the primitive order, so the first fetched row of the same order chain
        // replaces the current one. With no match, the old order is kept.
        for ( OrderStatus _order:orders )
        {
            if ( _order.getPrimitiveOrder().equals( order.getPrimitiveOrder() )) {
                order = _order;
                break;
            }
        }
        // The host gets the fetched list before the local lists are cleared and rebuilt.
        orderListener.onOrderUpdated(order, orders);
        displayOrders.clear();
        this.orders.clear();
        modifiedOrders.clear();

        bindOrder(order);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showSymbols(String[] symbols) {
        binding.swipeRefresh.setRefreshing(false);
    }

    boolean allLegsExecuted(ArrayList<OrderStatus> orders, OrderStatus order) {

        // True only when the order is fill-or-empty "Y", the list is not empty, and every row's
        // note is Executed. An empty list gives false.
        boolean checked = false;
        if (order.getFillOrEmpty().equals("Y")) {
            for (int i = 0; i < orders.size(); i++) {
                if (!orders.get(i).getNote().equals(OrderState.Executed.name())) {
                    return false;
                }
                checked = true;
            }
        }
        return checked;
    }

    void collectMutualFundIds(OrderStatus order )
    {
        // Cleared first so that binding again after a refresh does not keep numbers from the
        // earlier order.
        this.mutualFundIds.clear();

        if (order.getTrackingNumber().startsWith("M") ) {
            this.mutualFundIds.add(order.getTrackingNumber());
        }

        if ( order.getPastOrderStatus() != null )
        {
            for (int i = 0; i < order.getPastOrderStatus().size(); i++)
            {
                String id = order.getPastOrderStatus().get(i).getTrackingNumber();
                if (id.startsWith("M") )
                {
                    this.mutualFundIds.add(id);
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        binding.swipeRefresh.setRefreshing(false);
    }

    void bindOrder(OrderStatus order) {

        // Must run before buildOrderList, which reads mutualFundIds.
        this.collectMutualFundIds(order);

        binding.setOrderStatus(order);
        // Cancelled and filled orders show their full quantity, and other orders show their
        // leaves. Non-fund values are truncated to whole numbers, so 12.7 shows 12, while funds
        // keep three decimals.
        if (order.getStatus().equals(OrderState.Cancelled.name()) || order.getStatus().equals(OrderState.Filled.name())) {
            binding.textView8.setText(R.string.quant);
            if (!FormatUtils.isMutualFund(order.getSecurityType()))  {
                binding.textView29.setText(String.valueOf((int) order.getQuantity()));
            }else {
                binding.textView29.setText(FormatUtils.formatThreeDecimals(String.valueOf(order.getQuantity())));
            }
        } else {
            binding.textView8.setText(getString(R.string.quantity_leaves));
            if (!FormatUtils.isMutualFund(order.getSecurityType())) {
                binding.textView29.setText(String.valueOf((int) order.getLeavesQuantity()));
            } else {
                binding.textView29.setText(FormatUtils.formatThreeDecimals(String.valueOf(order.getLeavesQuantity())));
            }
        }

        if ( order.getStatus().equals(OrderState.Filled.name())) {
            binding.textView15.setText(R.string.amount);
        }

        // An unfilled market order shows its type as the price. Otherwise an empty price stays
        // empty, a numeric price is formatted, and a value that fails to parse is shown as it is.
        if (order.getOrderType().equalsIgnoreCase("Market") && !order.getStatus().equalsIgnoreCase("Filled")
                && !order.getStatus().equalsIgnoreCase("Executed")) {
            binding.textView16.setText(marketLabel(order.getOrderType()));
        } else {
            try {
                if (order.getPrice().equalsIgnoreCase("")) {
                    binding.textView16.setText("");
                } else {
                    binding.textView16.setText(FormatUtils.formatPrice(Double.parseDouble(order.getPrice())));
                }
            } catch (Exception ex) {
                binding.textView16.setText(order.getPrice());
            }
        }

        // With a switch symbol, both are shown as "SYMBOL / SWITCH".
        if (FormatUtils.isNullOrEmpty(order.getSwitchSymbol())) {
            binding.textView1.setText(order.getSymbol());
        } else {
            binding.textView1.setText(order.getSymbol() + " / " + order.getSwitchSymbol());
        }

        updateMutualFundInfo();

        this.buildOrderList();
    }

    String marketLabel(String orderType) {
        // The exact type "Market" maps to the name of OrderState.Market. Any other spelling, which
        // the caller's case-insensitive check lets through, is returned as given.
        if (orderType.equals(OrderState.Market.name())) {
            return OrderState.Market.name();
        }
        return orderType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host implements OrderUpdateListener, as
        // OrderDetailContainerActivity does.
        orderListener = (OrderUpdateListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.card_current_status, container, false);

        // The lists and the adapter are created before readArguments, because it binds the order
        // at once and reaches both through buildOrderList and refreshHistory.
        orders = new ArrayList<>();
        displayOrders = new ArrayList<>();
        modifiedOrders = new ArrayList<>();

        fetcher = new OrderStatusPresenter(this);


        historyAdapter = new OrderStatusAdapter(displayOrders, "");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(historyAdapter);

        readArguments();

        // Pull-to-refresh is disabled for each of the listed statuses. Only an order opened with
        // another status value can trigger fetchOrders.
        if ( status.equalsIgnoreCase("Pending Cancel") ||
                status.equalsIgnoreCase("Pending New") ||
                status.equalsIgnoreCase("Open") ||
                status.equalsIgnoreCase("Executed") ||
                status.equalsIgnoreCase("Cancelled") ||
                status.equalsIgnoreCase("Rejected") ||
                status.equalsIgnoreCase("Pending Replace") ||
                status.equalsIgnoreCase("Filled")  ) {
            binding.swipeRefresh.setEnabled(false);
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                System.out.print("====SWIPE=====");
                Log.i(logTag, "SWIPE");
                fetchOrders();
            }
        });

        return binding.getRoot();
    }


}
