/*
 * Loads an account's balances and asset allocation through the portfolio presenter and shows them
 * in this tab. onCreateView reads the arguments, wires the list, pull-to-refresh and the toggle,
 * and then calls loadBalances. The presenter answers through the PortfolioCallback methods, which
 * can arrive after the view is gone. onPortfolioDataLoaded fills the balance fields and stops the
 * spinner. onChartsLoaded stores the asset and liability arrays, and the toggle switches between
 * them later without a new request.
 */
package com.quanorix;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.PositionsBinding;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioCallback;
import com.quanorix.model.PortfolioListener;
import com.quanorix.model.PortfolioPresenter;
import com.quanorix.overview.adapter.DataItemAdapter;
import com.quanorix.overview.model.DataItem;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Balances tab of the account screen: the account's balances and its asset allocation, loaded
 * through the portfolio presenter for the account in the arguments ("All" when the screen shows
 * all accounts). The toggle switches the allocation rows between assets and liabilities.
 */
public class BalancesFragment extends Fragment implements PortfolioCallback {

    /** One colour per allocation row, in row order. */
    private static final int[] ROW_COLORS = {
            Color.parseColor("#2E86C1"), Color.parseColor("#28B463"), Color.parseColor("#F39C12"),
            Color.parseColor("#8E44AD"), Color.parseColor("#E74C3C"), Color.parseColor("#17A589")
    };

    private PositionsBinding binding;
    private PortfolioListener presenter;
    private DataItemAdapter adapter;
    /**
     * Both arrays start empty, so toggling before onChartsLoaded shows no rows, a total of 0 and a
     * "0" share.
     */
    private JSONArray assetRows = new JSONArray();
    private JSONArray liabilityRows = new JSONArray();
    private String userName;
    private String loginName;
    private String account;

    /**
     * Fragments need a public no-argument constructor for the system to recreate them, so every
     * input has to come through getArguments().
     */
    public BalancesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balances, container, false);
        presenter = new PortfolioPresenter(this);

        // getArguments() must have been set by whoever created the fragment; a missing key gives
        // null here.
        userName = getArguments().getString("user_name");
        loginName = getArguments().getString("login_name");
        account = getArguments().getString("account");
        // The all-accounts screen passes its account numbers; its balances are those of "All".
        if (getActivity().getIntent().getExtras().containsKey("account_numbers")) {
            account = "All";
        }

        adapter = new DataItemAdapter();
        binding.positionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.positionList.setAdapter(adapter);

        // Pulling down repeats the same request; the spinner stays until onPortfolioDataLoaded or
        // onError clears it.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBalances();
            }
        });
        binding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the arrays last stored by onChartsLoaded; no new request is made.
                showAllocation(isChecked ? liabilityRows : assetRows);
            }
        });

        loadBalances();
        return binding.getRoot();
    }

    void loadBalances() {
        // Only onPortfolioDataLoaded and onError turn this off again.
        binding.swipeRefresh.setRefreshing(true);
        // A non-null third argument asks for this account's summary and assets.
        presenter.loadPortfolio(loginName, account, "All", null, userName);
    }

    /**
     * Nothing to do here, since the data and error callbacks end the spinner.
     */
    @Override
    public void onRequestFinished() {
    }

    /**
     * The first summary is the total row, built from the totals of the accounts asked for.
     */
    @Override
    public void onPortfolioDataLoaded(ArrayList<AccountSummary> accounts, JSONArray chartsData, String portfolioTotal, String todaysChange) {
        // The reply can come after the fragment has left its activity; its views are then left
        // alone.
        if (getActivity() == null) {
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        // The list must hold at least one entry, because get(0) throws on an empty list.
        AccountSummary summary = accounts.get(0);
        binding.setPositionsModel(summary);
        // Applies the model's layout bindings at once, before the fields below are set by hand.
        binding.executePendingBindings();
        binding.valueTotal.setText(FormatUtils.formatWithoutPlus(summary.getTotalAccountValue()));
        binding.valueCash.setText(FormatUtils.formatWithoutPlus(summary.getCashAvailable()));
        binding.emptyText.setText(FormatUtils.formatWithoutPlus(summary.getBuyingPower()));
        binding.valueBonds.setText(FormatUtils.formatWithoutPlus(summary.getBuyingPower()));
        binding.valueEquity.setText(FormatUtils.formatWithoutPlus(summary.getMoneyMarketFunds()));
        binding.valueLong.setText(FormatUtils.formatDollars(summary.getMoneyMarketFdic()));
        binding.dayText.setText(FormatUtils.formatWithoutPlus(summary.marginFreeCash));
        binding.gainText.setText(FormatUtils.formatWithoutPlus(summary.fundsAvailable));
    }

    @Override
    public void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts) {
        if (getActivity() == null) {
            return;
        }
        // Stored so the toggle can switch lists later; which list is shown now follows the
        // toggle's current state.
        assetRows = assetCharts;
        liabilityRows = liabilityCharts;
        showAllocation(binding.toggle.isChecked() ? liabilityRows : assetRows);
    }

    /**
     * One row per {label, value} entry with its share of the total; the total row below shows the
     * sum.
     */
    private void showAllocation(JSONArray rows) {
        ArrayList<DataItem> items = new ArrayList<>();
        double total = 0;
        try {
            for (int i = 0; i < rows.length(); i++) {
                // The first pass sums every value so that the second pass can give each row its
                // share.
                total += rows.getJSONObject(i).getDouble("value");
            }
            for (int i = 0; i < rows.length(); i++) {
                double value = rows.getJSONObject(i).getDouble("value");
                // The share in percent is written as String.valueOf gives it: values 30 and 10
                // make a total of 40, so the rows read "75.0" and "25.0". A total of 0 gives "0"
                // instead of dividing by zero.
                String percentage = total == 0 ? "0" : String.valueOf(value / total * 100);
                // Colours repeat every six rows, so the seventh row (i = 6) takes the first colour
                // again.
                items.add(new DataItem(rows.getJSONObject(i).getString("label"),
                        FormatUtils.formatWithoutPlus(value), percentage, ROW_COLORS[i % ROW_COLORS.length]));
            }
        } catch (JSONException e) {
            // An entry without a numeric value or a label stops parsing, and the rows built before
            // it are still shown.
            e.printStackTrace();
        }
        adapter.updateItems(items);
        binding.valueDay.setText(FormatUtils.formatWithoutPlus(total));
        // The total row's share is 100 whenever any row exists and 0 for an empty list.
        binding.valueYear.setText(FormatUtils.formatPercent(items.isEmpty() ? "0" : "100"));
    }

    @Override
    public void onError(String errorMessage) {
        // Skipped once the fragment is detached, because a toast needs a context.
        if (getContext() != null) {
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * This tab has no use for a single account's summary.
     */
    @Override
    public void onAccountSummary(String name, String accountNumber, AccountSummary summary) {
    }
}
