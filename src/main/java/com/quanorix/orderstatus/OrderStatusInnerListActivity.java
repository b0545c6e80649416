/*
 * Lists the orders for one symbol and opens a detail screen for the one chosen. onCreate takes the
 * order list, account, user name and symbol from the Intent and feeds the list to an
 * OrderStatusAdapter, with this activity as its selection listener. onOrderSelected passes the
 * picked order, with the saved account and user name, to OrderStatusDetailsActivityV2.
 */
package com.quanorix.orderstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanorix.binding.SummaryBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.BaseActivity;

import java.util.ArrayList;

public class OrderStatusInnerListActivity extends BaseActivity implements OrderStatusAdapter.OrderSelectionListener {

    private SummaryBinding binding;
    private String userName;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_satus_inner_list);
        // This is an unchecked cast: the "order_status" extra must be an ArrayList of OrderStatus
        // here, whereas MultiExecutedOrderActivity reads a single order under the same key.
        ArrayList<OrderStatus> orders = (ArrayList<OrderStatus>)getIntent().getExtras().getSerializable("order_status");
        account = getIntent().getExtras().getString("account");
        userName = getIntent().getExtras().getString("user_name");
        String symbol = getIntent().getExtras().getString("symbol");
        binding.headerText.setText(symbol);
        OrderStatusAdapter adapter = new OrderStatusAdapter(orders);
        // Must be set before any row can be tapped, because the adapter's click handler calls the
        // listener directly.
        adapter.setOnOrderSelectedListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onOrderSelected(OrderStatus orderStatus) {
            Intent intent = new Intent(this, OrderStatusDetailsActivityV2.class);
            intent.putExtra("order_status_detail",orderStatus);
            intent.putExtra("user_name",userName);
            intent.putExtra("account",account);
            startActivity(intent);

    }
}
