/*
 * Lists AccountSummary rows in a RecyclerView fed by PortfolioPresenter, which reports back
 * through the PortfolioCallback methods here. The first load is posted with a one-second delay
 * from onCreateView and removed in onDestroyView if still pending. Swipe-to-refresh and the first
 * visible hint each make another loadPortfolio call with the same arguments. Loaded results
 * replace the list contents in place, minus their first entry, and close the spinner and progress
 * dialog. When an account summary arrives, the fragment replaces itself in base_container with
 * SearchSymbolFragment.
 */
package com.quanorix.orderentry.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.MyApp;
import com.quanorix.binding.SwipeListBinding;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioCallback;
import com.quanorix.model.PortfolioForwarder;
import com.quanorix.model.PortfolioListener;
import com.quanorix.model.PortfolioPresenter;
import com.quanorix.adapters.SelectAccountAdapter;
import com.quanorix.util.FormatUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectAccountFragment extends Fragment implements PortfolioCallback {

    private PortfolioListener presenter;
    private SwipeListBinding binding;
    private ArrayList<AccountSummary> symbols;
    private ProgressDialog loadingDialog;
    /**
     * Wraps the presenter and is handed to the adapter; the fragment itself makes no calls on it.
     */
    private PortfolioForwarder searchModel;
    /**
     * Set only by setUserVisibleHint, so that path loads just the first time the fragment becomes
     * visible; the delayed load in onCreateView neither reads nor sets it.
     */
    private boolean loaded;
    /**
     * Filled from MyApp's auth token and passed as the last argument of every loadPortfolio call
     * here.
     */
    private String accountId;
    private Handler handler;
    private Runnable initialLoad;

    public void reloadSymbols() {
        presenter.loadPortfolio("", "All", null,null, accountId);
    }

    @Override
    public void onRequestFinished() {
        // Starts the spinner and creates the progress dialog only once. onPortfolioDataLoaded and
        // onError dismiss it if it is showing.
        binding.swipeRefresh.setRefreshing(true);
        if (loadingDialog == null)
            loadingDialog = FormatUtils.createProgressDialog(getContext(), "Loading...");
    }

    @Override
    public void onAccountSummary(String ticker, String lastPrice, AccountSummary accountSummary) {

        Bundle bundle = new Bundle();
        // Builds a three-field '<' string of ticker, lastPrice and the summary's cash available.
        bundle.putString(getResources().getString(R.string.DATA), ticker + "<" + lastPrice + "<" + String.valueOf(accountSummary.getCashAvailable()));
        SearchSymbolFragment fragment = new SearchSymbolFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces this fragment without a back-stack entry.
        fragmentTransaction.replace(R.id.base_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPortfolioDataLoaded(final ArrayList<AccountSummary> data,
                                      JSONArray etfdata,
                                      String etfPercentage,
                                      String grandTotal
    ) {
        binding.swipeRefresh.setRefreshing(false);
        // The list handed to the adapter in onCreateView is cleared and refilled rather than
        // reassigned, then the adapter is told to redraw.
        symbols.clear();
        // The first entry of each result is dropped, so five entries yield four rows; an empty
        // result throws IndexOutOfBoundsException here. The caller's list loses that entry too.
        data.remove(0);
        symbols.addAll(data);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts) {

    }

    @Override
    public void onError(String error) {
        // The toast needs an attached context; the spinner and dialog are closed either way.
        if (getContext() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
        binding.swipeRefresh.setRefreshing(false);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_select_account, container, false);
        presenter = new PortfolioPresenter(this);
        searchModel = new PortfolioForwarder(presenter);
        accountId = MyApp.getInstance().getAuthToken();
        handler = new Handler();
        initialLoad = () -> presenter.loadPortfolio("", "All", null,null, accountId);
        // The first load waits 1000 ms; initialLoad is kept in a field so onDestroyView can remove
        // that exact Runnable.
        handler.postDelayed(initialLoad, 1000L);
        symbols = new ArrayList<>();
        SelectAccountAdapter adapter = new SelectAccountAdapter(symbols, searchModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared right away, and the request itself goes through
                // reloadSymbols.
                binding.swipeRefresh.setRefreshing(false);
                reloadSymbols();
            }
        });

        binding.header.setOnClickListener(view -> requireActivity().finish());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Removes the delayed first load if the view goes away within its one-second wait, so
            // it does not run after the view is gone.
            handler.removeCallbacks(initialLoad);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded) {
            binding.swipeRefresh.setRefreshing(true);
            presenter.loadPortfolio("", "All", null,null, accountId);
            loaded = true;
        }
    }
}
