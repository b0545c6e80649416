/*
 * Shows a portfolio summary screen: a collapsing header with the market total and today's change,
 * above a list of account summaries. onCreateView reads user_name and login_name from the host
 * activity's intent and creates a PortfolioPresenter that reports back through the
 * PortfolioCallback methods here. That presenter is wrapped in a PortfolioForwarder, which the
 * adapter and the bindings use. One load starts after a one-second delay, and another starts on
 * each pull-to-refresh; onPortfolioDataLoaded fills the header and list, and onError either
 * returns to login or shows a toast.
 */
package com.quanorix.portfolio.summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quanorix.MyApp;
import com.quanorix.login.api.TokenManager;
import com.quanorix.binding.CollapsingDetailBinding;
import com.quanorix.container.AccountContainerActivity;
import com.quanorix.login.view.LoginIDPActivity;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioCallback;
import com.quanorix.model.PortfolioForwarder;
import com.quanorix.model.PortfolioListener;
import com.quanorix.model.PortfolioPresenter;
import com.quanorix.model.PortfolioSummaryAdapter;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class PortfolioSummaryFragment extends Fragment implements PortfolioCallback, AppBarLayout.OnOffsetChangedListener {

    private CollapsingDetailBinding binding;
    private PortfolioListener presenter;
    /**
     * The adapter receives this same list instance, so updates must change it in place and then
     * notify the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<AccountSummary> summaries;
    private PortfolioForwarder actions;
    private ProgressDialog progressDialog;
    private String userName;
    private String loginName;

    public PortfolioSummaryFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.appBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.test_portfolio_summary, container, false);

        presenter = new PortfolioPresenter(this);
        actions = new PortfolioForwarder(presenter);

        // getExtras() returns null when the intent has no extras, so the host activity must be
        // started with extras for this line to succeed.
        userName = getActivity().getIntent().getExtras().getString("user_name");
        loginName = getActivity().getIntent().getExtras().getString("login_name");
        // The first load waits one second and is skipped when userName is null or empty; later
        // loads through loadPortfolio have no such check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userName != null && !userName.isEmpty()) {
                    presenter.loadPortfolio(loginName, "All", null, null, userName);
                }
            }
        }, 1000);


        summaries = new ArrayList<>();
        final PortfolioSummaryAdapter adapter = new PortfolioSummaryAdapter(summaries, actions);

        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.listView.setAdapter(adapter);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, because the Loading dialog from
                // onRequestFinished shows progress instead.
                binding.swipeRefresh.setRefreshing(false);
                loadPortfolio();
            }
        });

        return binding.getRoot();
    }

    public void loadPortfolio() {
        presenter.loadPortfolio(loginName, "All", null, null, userName);
    }

    /**
     * Shows a "Loading..." dialog, but only while the fragment is attached and none is showing yet.
     * onPortfolioDataLoaded and onError dismiss it.
     */
    @Override
    public void onRequestFinished() {
        // The isShowing check keeps a second request from stacking another dialog and losing the
        // reference to the first.
        if (getActivity() != null && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = FormatUtils.createProgressDialog(getActivity(),"Loading...");
            progressDialog.show();
        }
    }

    /**
     * Pull-to-refresh is allowed only while verticalOffset is 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded; while the bar is partly collapsed, a
        // downward drag scrolls the bar instead of starting a refresh.
        binding.swipeRefresh.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onAccountSummary(String detail, String name, AccountSummary summary) {
        Intent intent = new Intent(getActivity(), AccountContainerActivity.class);
        intent.putExtra("login_name", getActivity().getIntent().getExtras().getString("login_name"));
        intent.putExtra("user_name", getActivity().getIntent().getExtras().getString("user_name"));
        intent.putExtra("tab_position", 0);
        intent.putExtra("account", detail);
        intent.putExtra("summary", summary);
        // When the detail text contains Market, every account number now in the list is passed on,
        // in list order; with three rows, the extra is a three-element array.
        if (detail.contains("Market")) {
            String[] strings = new String[summaries.size()];
            for (int i = 0; i < summaries.size(); i++) {
                strings[i] = summaries.get(i).getAccountNumber();
            }
            intent.putExtra("account_numbers", strings);
        }
        intent.putExtra("account_name", name);
        startActivity(intent);
    }


    @Override
    public void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts) {
    }


    @Override
    public void onPortfolioDataLoaded(
            ArrayList<AccountSummary> summaries,
            JSONArray accounts,
            String group,
            String category) {
        if (getActivity() != null) {
            binding.swipeRefresh.setRefreshing(false);
            // The parameter summaries shadows the field, so the field is reached through
            // PortfolioSummaryFragment.this; it is cleared here and refilled below.
            PortfolioSummaryFragment.this.summaries.clear();
            // Element 0 of the incoming list is the market total shown in the header; it is
            // removed before the remaining entries go into the list.
            AccountSummary marketSummary = summaries.get(0);

            String valueChange = FormatUtils.formatSignedCurrencyTwo(marketSummary.getTodaysChange());
            // The percent is today's change over the value before that change: with
            // totalAccountValue 1100 and todaysChange 100, 100 / (1100 - 100) * 100 gives 10.00.
            String percentageChange = String.format("%s (%.2f%%)",
                    valueChange,
                    (marketSummary.getTodaysChange() / (marketSummary.totalAccountValue - marketSummary.getTodaysChange()) * 100.0));

            binding.setQuote(marketSummary);
            binding.executePendingBindings();
            // The icon already shows the direction, so for a loss every minus sign is stripped
            // from the subtitle, and for a gain every plus sign, in both the amount and the
            // percent.
            if (!FormatUtils.isNonNegativeValue(marketSummary.getTodaysChange())) {
                percentageChange = percentageChange.replace("-", "");
                binding.subtitleView.setText(percentageChange);
                binding.headerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.trend_down));
            } else {
                percentageChange = percentageChange.replace("+", "");
                binding.subtitleView.setText(percentageChange);
                binding.headerImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.trend_up));
            }

            valueChange = FormatUtils.formatSignedCurrencyTwo(marketSummary.getTodaysChange());
            // Normalizes the header amount: a gain gets a leading plus if it lacks one, a loss
            // gets a leading minus and loses any parentheses, and an exact $0.00 stays unsigned.
            if(FormatUtils.isNonNegativeValue(marketSummary.getTodaysChange())){
                if(!valueChange.equals("$0.00") && !valueChange.contains("+")){
                    valueChange = "+" + valueChange;
                }
            }else {
                if(!valueChange.equals("$0.00")){
                    if(!valueChange.contains("-")){
                        valueChange = "-" + valueChange;
                    } valueChange = valueChange.replace("(","").replace(")","");
                }
            }
            if(valueChange.equals("$0.00")){
                binding.toolbarBinding.priceTextView.setTextColor(binding.toolbarBinding.priceTextView.getContext().getResources().getColor(R.color.black));
            }
            binding.toolbarBinding.statusTextView.setVisibility(View.GONE);
            binding.toolbarBinding.priceTextView.setText(valueChange);
            binding.toolbarBinding.setActionHandler(actions);
            binding.setDetail(actions);

            summaries.remove(0);
            PortfolioSummaryFragment.this.summaries.addAll(summaries);

            binding.listView.getAdapter().notifyDataSetChanged();
            group.isEmpty();
            category.isEmpty();
            handleAccounts(accounts);
            progressDialog.dismiss();
        }
    }

    private void handleAccounts(JSONArray accountArray) {

    }


    @Override
    public void onError(String error) {
        if (getContext() != null) {
            // An authentication failure, or a message about a null header value, ends the session:
            // finishAffinity closes this activity and those below it in the task, the stored user
            // name and account number are blanked, the token timer is cancelled and the login
            // screen opens.
            if(error.equalsIgnoreCase("Authentication Error.") || error.contains("Header map contained null value")){
                requireActivity().finishAffinity();
                MyApp.getInstance().setUserName("");
                MyApp.getInstance().setAccountNumber("");
                // A failure while cancelling the timer is only printed, so the login screen still
                // opens.
                try {
                    TokenManager.cancelTimerJob();
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(getActivity(), LoginIDPActivity.class));
            }else{
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        }
        // These steps run even when the context is gone, so the spinner and the dialog are cleared
        // on every error.
        binding.swipeRefresh.setRefreshing(false);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
