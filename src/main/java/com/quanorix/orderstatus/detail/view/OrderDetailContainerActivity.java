/*
 * Shows one order's header, with its status badge and a quantity progress bar, above a two-tab
 * pager that holds the order's detail card and a quote tab. onCreate reads the order and the
 * account extras from the launching intent and draws the header through updateOrderView. It then
 * builds the pager from an OrderStatusCardFragment and a QuoteTabFragment, which share one
 * arguments bundle. After a pull-to-refresh the card fragment calls onOrderUpdated, which redraws
 * the header and sets this screen's result. The public quantity fields are shared state:
 * updateOrderView's branches write them, and the progress bar reads them at the end of the same
 * call.
 */
package com.quanorix.orderstatus.detail.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorix.binding.TabbedProgressBinding;
import com.quanorix.container.AccountPagerAdapter;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.OrderStatus;
import com.quanorix.orderstatus.OrderStatusInnerListActivity;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.OrderState;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailContainerActivity extends BaseActivity implements OrderStatusCardFragment.OrderUpdateListener {

    /**
     * Set by updateOrderView from the latest order. orderQuantity becomes the progress bar maximum
     * and filledQuantity its progress. Nothing resets them between calls, so a branch that skips a
     * field leaves its earlier value in place.
     */
    public double orderQuantity = 0;
    public double orderAmount = 0;
    public double filledQuantity = 0;
    public double secondaryQuantity = 0;

    private TabbedProgressBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String accountNumber;
    private String userName;
    private String loginName;
    private AccountPagerAdapter pagerAdapter;

    private Fragment currentFragment;
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Only the matched order is re-rendered here. The refreshed list is not used by the header;
     * it becomes this screen's result under "orderlist", which the order list shows on return.
     */
    @Override
    public void onOrderUpdated(OrderStatus order, ArrayList<OrderStatus> orders) {
        updateOrderView(order);
        setResult(RESULT_OK, new Intent().putExtra("orderlist", orders));
    }

    /**
     * Recomputes the header each time it is called, from onCreate and again after each refresh.
     * For a non-fund order with leaves 30 and executed 70, the start label reads 100 and the end
     * label 70. The bar max is 100, and because 100 is not 70, the secondary progress is set to
     * 70.
     */
    void updateOrderView(OrderStatus order) {
        binding.setItem(order);
        // The three pending statuses get a second line because their labels are longer than the
        // one-word statuses.
        if (order.getStatus().equals("Pending Cancel") || order.getStatus().equals("Pending New") || order.getStatus().equals("Pending Replace")) {
            binding.statusText.setMaxLines(2);
        } else {
            binding.statusText.setMaxLines(1);
        }
        // An executed or filled fund order shows its full quantity at both ends, so orderQuantity
        // equals filledQuantity and the bar is drawn as fully filled.
        if (order.getSecurityType().equalsIgnoreCase("MUTUAL_FUND") && (order.getStatus().equalsIgnoreCase("EXECUTED") ||
                order.getStatus().equalsIgnoreCase("FILLED"))) {
            orderQuantity = order.getQuantity();
            binding.tvStartProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(orderQuantity)));
            filledQuantity = order.getQuantity();
            binding.tvEndProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(filledQuantity)));
        } else {
            if (!order.getSecurityType().equalsIgnoreCase("MUTUAL_FUND")) {
                // Non-fund totals are truncated to whole shares, so leaves 2.6 plus executed 0
                // shows 2.
                orderQuantity = (int) (order.getLeavesQuantity() + order.getExecutedQuantity());
                binding.tvStartProgress.setText(String.valueOf((int) orderQuantity));
                filledQuantity = (int) order.getExecutedQuantity();
                binding.tvEndProgress.setText(String.valueOf((int) filledQuantity));
            } else {

                // The fund total goes to orderAmount and to orderQuantity, which the bar
                // maximum uses below.
                orderAmount = (order.getLeavesQuantity() + order.getExecutedQuantity());
                orderQuantity = orderAmount;

                binding.tvStartProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(orderAmount)));

                // A positive executed amount is kept in secondaryQuantity and filledQuantity.
                // Otherwise filledQuantity takes the truncated executed value.
                if (order.getExecutedQuantity() > 0) {
                    secondaryQuantity = order.getExecutedQuantity();
                    filledQuantity = secondaryQuantity;
                    binding.tvEndProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(secondaryQuantity)));
                } else {
                    // With zero or negative executed value, the truncated value is shown, still
                    // formatted to three decimals.
                    filledQuantity = (int) order.getExecutedQuantity();
                    binding.tvEndProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(filledQuantity)));
                }
            }

        }
        // A full-liquidation fund order shows "Full" in place of the total. In the
        // positive-executed branch only secondaryQuantity and the label change; filledQuantity
        // keeps the value set above.
        if (order.getSecurityType().equals("MUTUAL_FUND")) {
            if (order.getLiquidationType() != null && order.getLiquidationType().equalsIgnoreCase("Full")) {
                binding.tvStartProgress.setText("Full");
                if (order.getExecutedQuantity() > 0) {
                    secondaryQuantity = order.getExecutedQuantity();
                    binding.tvEndProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(secondaryQuantity)));
                } else {
                    filledQuantity = (int) order.getExecutedQuantity();
                    binding.tvEndProgress.setText(FormatUtils.formatThreeDecimals(String.valueOf(filledQuantity)));
                }
            }
        }

        // The bar works in whole units, so fractional fund amounts are truncated here. A full fill
        // sets the main progress, and a partial fill sets only the secondary progress.
        binding.progressBar.setMax((int) orderQuantity);
        if (orderQuantity == filledQuantity) {
            binding.progressBar.setProgress((int) filledQuantity);
        } else {
            binding.progressBar.setSecondaryProgress((int) filledQuantity);
        }

        // The badge is the circular background for Filled, the white one for Cancelled, and the
        // yellow one for every other status.
        if (order.getStatus().equals(OrderState.Filled.name())) {
            binding.statusText.setBackground(getResources().getDrawable(R.drawable.bg_circular_text));
        } else if (order.getStatus().equals(OrderState.Cancelled.name())) {
            binding.statusText.setBackground(getResources().getDrawable(R.drawable.rounded_white_textview));
        } else {
            binding.statusText.setBackground(getResources().getDrawable(R.drawable.rounded_yellow_textview));
        }
    }

    void setupBackNavigation() {
        binding.imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The header icon opens the list of the loaded orders of this order's symbol.
     */
    void setupSymbolOrders(final OrderStatus order) {
        binding.imageView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailContainerActivity.this, OrderStatusInnerListActivity.class);
                // Passes on this screen's own "order_status" extra, the loaded orders, together
                // with the account, the user name and the symbol that the list is filtered to.
                intent.putExtra("order_status", getIntent().getExtras().getSerializable("order_status"));
                intent.putExtra("account", accountNumber);
                intent.putExtra("user_name", userName);
                intent.putExtra("symbol", order.getSymbol());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before updateOrderView runs below, because every header view is
        // reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_container);

        Bundle args = new Bundle();
        // The order comes from the "order_status_detail" extra. The card fragment reads the same
        // extra again from this activity's intent.
        OrderStatus order = (OrderStatus) getIntent().getExtras().getSerializable("order_status_detail");
        accountNumber = getIntent().getExtras().getString("account");
        userName = getIntent().getExtras().getString("user_name");
        loginName = getIntent().getExtras().getString("login_name");
        getIntent().getExtras().getString("status");
        getIntent().getExtras().getString("symbol");
        boolean isPositions = getIntent().getExtras().getBoolean("is_positions");
        updateOrderView(order);

        // One bundle carries the user name, account and login name to both tab fragments.
        args.putString("user_name", userName);
        args.putString("account", accountNumber);
        args.putString("login_name", loginName);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager());
        Fragment
                accountInfoFragment = new OrderStatusCardFragment();
        accountInfoFragment.setArguments(args);
        fragments.add(accountInfoFragment);
        // Titles are matched to fragments by position: "Details" is page 0 (the card) and "Quote"
        // is page 1.
        List<String> titles = new ArrayList<>();
        titles.add("Details");
        titles.add("Quote");
        Fragment fineGrainFragment = new QuoteTabFragment();
        fineGrainFragment.setArguments(args);
        fragments.add(fineGrainFragment);
        // A limit of two keeps both pages alive, so the card fragment stays attached and can still
        // report refreshes when the quote tab is showing.
        viewPager.setOffscreenPageLimit(titles.size());
        pagerAdapter.addTabs(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#aaaaaa"),Color.parseColor("#ffffff"));
        // When opened from positions, the screen starts on the Quote tab, index 1.
        if (isPositions) {
            viewPager.setCurrentItem(1);
        }
        setupBackNavigation();
        // Wired with the order given at launch. A later refresh does not rewire this click
        // handler.
        setupSymbolOrders(order);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home item closes the screen; other items go to the default handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
