/*
 * Screen that loads a user's income for one account and shows it as two tables with totals.
 * IncomePresenter fetches the data, and results come back through the IncomeView methods.
 * showIncome fills the first table with the rows of the first year seen and the second table with
 * the rest, while showError shows the message. A load starts the first time the fragment becomes
 * visible, on each swipe-to-refresh, and from applyYearFilter, always using the current
 * yearFilter, which starts as "All". Both result paths stop the refresh spinner.
 */
package com.quanorix.income;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.DashboardBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.Environment;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.FragmentCallbacks;

import java.util.ArrayList;

public class IncomeFragment extends Fragment implements IncomeView {
    private DashboardBinding binding;
    private ArrayList<IncomeEntry> incomeRows;
    private ArrayList<IncomeEntry> summaryRows;
    private IncomePresenter presenter;
    private String userName;
    private String loginName;
    private String account;
    private String yearFilter;
    private ProgressDialog loadingDialog;
    private FragmentCallbacks navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_income, container, false);

        // Tints the filter icon green only when the environment constant's name equals this build
        // name.
        if(Environment.fisDemo.name().equals("momentumprod")) {
            androidx.core.widget.ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(getResources().getColor(R.color.green)));
        }

        // One filter fragment is created with the view and reused on every icon tap.
        final IncomeFilterFragment filterFragment = new IncomeFilterFragment();

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigator.onFragmentShown(filterFragment);
            }
        });

        incomeRows = new ArrayList<>();
        summaryRows = new ArrayList<>();
        final IncomeAdapter incomeAdapter =  new IncomeAdapter();
        final IncomeAdapter summaryAdapter = new IncomeAdapter();


        // The presenter builds its own IncomeRequest and calls back into this fragment through
        // IncomeView.
        presenter = new IncomePresenter(this);

        // The fragment needs arguments holding these keys; user_name ends up sent as the
        // idp-auth-token value, and account becomes part of the request path.
        userName = getArguments().getString("user_name");
        account = getArguments().getString("account");
        loginName = getArguments().getString("login_name");
        // "All" goes into the request path as the year; the filter can later replace it with a
        // single year string.
        yearFilter = "All";
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.listView.setAdapter(incomeAdapter);
        binding.secondList.setAdapter(summaryAdapter);


        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadIncome already calls showLoading, which creates a dialog only when none
                // exists; the assignment below replaces the field with a fresh one, so later
                // dismiss calls act on that one.
                presenter.loadIncome(userName, loginName, account, yearFilter);
                loadingDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
                binding.refreshLayout.setRefreshing(true);
            }
        });

        return binding.getRoot();
    }

    private void showIncomeTable(ArrayList<IncomeEntry> rows)  {
        // With no rows, the list is hidden and the title view is shown as the empty state; the
        // header, footer and dialog are left as they were.
        if (rows.size() == 0) {
            binding.listView.setVisibility(View.GONE);
            binding.titleView.setVisibility(rows.size() > 0? View.GONE : View.VISIBLE);
            return;
        }
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.VISIBLE);

        incomeRows.clear();
        incomeRows.addAll(rows);
        new IncomeStub();
        // setItems copies rows into the adapter's own list, so clearing incomeRows on a later load
        // does not empty the table.
        IncomeAdapter adapter = (IncomeAdapter) binding.listView.getAdapter();
        adapter.setItems(rows);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // The header shows the first row's year and total, and every row under one data element
        // carries the same total. A total containing a minus sign, such as "-12.50", is coloured
        // red; any other total is white.
        String total = rows.get(0).total;
        binding.textOne.setText(rows.get(0).year + " - ");
        // getResources needs an attached context, so the text and colour are skipped if the
        // fragment has detached while the request ran.
        if (getContext() != null) {
            binding.textFive.setText(total);
            binding.textFive.setTextColor(total.contains("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.white));
            binding.titleView.setVisibility(incomeRows.size() > 0? View.GONE : View.VISIBLE);

        }
    }

    private void showSummaryTable(ArrayList<IncomeEntry> rows) {
        // An empty second list hides its body, panel and list, so no header appears for it.
        if (rows.size() == 0) {
            binding.bodyLayout.setVisibility(View.GONE);
            binding.rootPanel.setVisibility(View.GONE);
            binding.secondList.setVisibility(View.GONE);
            return;
        }
        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.rootPanel.setVisibility(View.VISIBLE);
        binding.secondList.setVisibility(View.VISIBLE);

        summaryRows.clear();
        summaryRows.addAll(rows);
        new IncomeStub();
        IncomeAdapter adapter = (IncomeAdapter) binding.secondList.getAdapter();
        adapter.setItems(rows);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Same header logic as the first table: the year of the first summary row and its total,
        // shown red when the total contains "-".
        String total = rows.get(0).total;
        binding.textTwo.setText(rows.get(0).year + " - ");
        if (getContext() != null) {
            binding.textSix.setText(total);
            binding.textSix.setTextColor(total.contains("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged Get_Income, the tag IncomeRequest sends with.
        ApiClient2.getInstance().cancelRequests("Get_Income");
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
        }
        binding.refreshLayout.setRefreshing(true);
    }


    @Override
    public void showIncome(ArrayList<IncomeEntry> items, ArrayList<IncomeEntry> summaryItems, String total) {
        // This total is the response's top-level total, separate from the per-table totals set
        // below.
        binding.textThree.setText("Total " + total);
        showIncomeTable(items);
        showSummaryTable(summaryItems);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String message) {
        // With earlier rows on screen, the title stays hidden and textFour is shown instead; with
        // none, the message appears in the title view.
        binding.titleView.setVisibility(incomeRows.size() > 0 ? View.GONE : View.VISIBLE);
        binding.textFour.setVisibility(incomeRows.size() > 0 ? View.VISIBLE : View.GONE);
        binding.titleView.setText(message);
        binding.refreshLayout.setRefreshing(false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void applyYearFilter(String type) {
        // Stored so that later swipe refreshes reuse this filter rather than going back to "All".
        yearFilter = type;
        presenter.loadIncome(userName, loginName, account, type);
        loadingDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
        binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (FragmentCallbacks) context;
    }
    private boolean incomeLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // incomeLoaded makes this load run once, the first time the fragment is shown; later loads
        // come from refresh or the filter.
        if (isVisibleToUser&& !incomeLoaded) {
            presenter.loadIncome(userName, loginName, account, yearFilter);
            binding.refreshLayout.setRefreshing(true);
            incomeLoaded = true;
        }
    }
}
