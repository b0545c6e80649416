/*
 * Shows a list screen built from a single OrderStatus and opens a detail screen for whichever
 * entry the user taps. onCreate reads the order, account, user name and symbol from the launching
 * Intent's extras. It hands the order to an OrderStatusAdapter2 and registers itself as that
 * adapter's click listener. onOrderClick then forwards the tapped order, with the saved account
 * and user name, to OrderStatusDetailsActivityV2.
 */
package com.quanorix.orderstatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanorix.binding.SummaryBinding;
import com.quanorix.mobile.R;

public class MultiExecutedOrderActivity extends AppCompatActivity implements OrderStatusAdapter2.OnOrderClickListener {

    private SummaryBinding binding;
    private String userName;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_satus_inner_list);
        // getExtras() must be non-null here and must carry a Serializable under "order_status";
        // the cast assumes it is one OrderStatus, not a list.
        OrderStatus orderStatus = (OrderStatus) getIntent().getExtras().getSerializable("order_status");
        account = getIntent().getExtras().getString("account");
        userName = getIntent().getExtras().getString("user_name");
        String symbol = getIntent().getExtras().getString("symbol");
        binding.headerText.setText(symbol);
        OrderStatusAdapter2 adapter = new OrderStatusAdapter2(orderStatus);
        adapter.setOnOrderClickListener(this);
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
    public void onOrderClick(OrderStatus orderStatus) {
        // These extra keys are the ones OrderStatusDetailsActivityV2.onCreate reads back, so
        // renaming one side breaks the other.
        Intent intent = new Intent(this, OrderStatusDetailsActivityV2.class);
        intent.putExtra("order_status_detail",orderStatus);
        intent.putExtra("user_name",userName);
        intent.putExtra("account",account);
        startActivity(intent);
    }
}
