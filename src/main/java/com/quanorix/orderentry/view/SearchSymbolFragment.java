/*
 * Lists the user's recent symbol searches and turns a chosen symbol into an order entry screen. A
 * tap on a list row sets pendingOrder and requests quotes. The quote observer then packs the first
 * quote into one '<'-joined string and replaces this fragment with OrderEntryFragment, tagged so
 * SelectAccountActivity can find it. Picking an autocomplete suggestion or confirming typed text
 * calls fetchSymbolAddData, and a successful add clears the field and reloads the recent searches.
 * All three view model streams stop the swipe spinner first and show a toast on an error response.
 */
package com.quanorix.orderentry.view;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanorix.binding.SymbolSearchBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.adapters.SymbolSearchAdapter;
import com.quanorix.symbol.SymbolList;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.adapter.WatchlistAutoSearchAdapter;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;

import okhttp3.ResponseBody;

import java.util.ArrayList;

public class SearchSymbolFragment extends Fragment implements SymbolSearchAdapter.OnSymbolClickListener {
    SymbolSearchBinding binding;
    SymbolSearchAdapter adapter;
    SymbolSearchViewModel viewModel;
    /**
     * The recent search symbols shown by the adapter, cleared and refilled on each recent-search
     * result.
     */
    private ArrayList<String> symbols = new ArrayList<>();
    private ArrayList<QuoteDetails> orderItems = new ArrayList<>();;
    /**
     * Read from the arguments in onCreateView and placed first in the string handed to
     * OrderEntryFragment.
     */
    public String searchData = "";
    /**
     * Becomes true only in onSymbolClick. While it is false, quote results go to the view model's
     * handleQuoteResult instead of opening order entry.
     */
    private boolean pendingOrder = false;


    void setupButtons() {
        setupSearchField();
        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search icon finishes the hosting activity.
                requireActivity().finish();
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once, and the recent-search observer stops it
                // again when the reload answers.
                binding.swipeRefresh.setRefreshing(false);
                reloadData();
            }
        });
    }

    void observeViewModel() {
        // Observers are tied to this fragment's view lifecycle.
        viewModel.getQuotes().observe(getViewLifecycleOwner(), new Observer<ResponseWrapper<QuotesResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<QuotesResponse> response) {
                binding.swipeRefresh.setRefreshing(false);
                if (response.getErrorResponse() == null) {
                    if(pendingOrder){
                        if (response.getT().getData().isEmpty() || response.getT().getQuoteData().isEmpty()) {
                            return;
                        }
                        // Quote fields are handed to the order entry screen as one '<'-separated string
                        Bundle bundle = new Bundle();
                        // The field order is: searchData, symbol, change percent, last, change,
                        // long name, bid, ask. Only the first data entry and the first quoteData
                        // entry are read; empty lists open nothing.
                        bundle.putString(getResources().getString(R.string.DATA), searchData + "<" + response.getT().getData().get(0).getSymbol() + "<" + response.getT().getData().get(0).getChangePercent() + "<" + response.getT().getData().get(0).getLast() + "<" + response.getT().getData().get(0).getChange() + "<" + response.getT().getData().get(0).getLongName() + "<" + response.getT().getQuoteData().get(0).getBid() + "<" + response.getT().getQuoteData().get(0).getAsk());
                        Fragment fragment = new OrderEntryFragment();
                        fragment.setArguments(bundle);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // Replacing in base_container removes this fragment from it. The tag is
                        // the one SelectAccountActivity looks up to pass on sheet selections.
                        transaction.replace(R.id.base_container, fragment, "OrderEntryFragment");
                        transaction.commit();
                    } else {
                        viewModel.handleQuoteResult();
                    }

                } else {
                    // An error shows only a toast; the list and pendingOrder stay as they were.
                    FormatUtils.showToast(getActivity(), response.getErrorResponse().getErrorMessage());
                }
            }
        });
        viewModel.getSymbolAdd().observe(getViewLifecycleOwner(), new Observer<ResponseWrapper<ResponseBody>>() {
            @Override
            public void onChanged(ResponseWrapper<ResponseBody> response) {
                binding.swipeRefresh.setRefreshing(false);
                if (response.getErrorResponse() == null) {
                    // After a successful add, the field is cleared and the recent searches are
                    // fetched again, so the list is reloaded.
                    binding.searchEditText.setText("");
                    viewModel.fetchRecentSearches();
                } else {
                    FormatUtils.showToast(getActivity(), response.getErrorResponse().getErrorMessage());
                }
            }
        });
        viewModel.getRecentSearch().observe(getViewLifecycleOwner(), new Observer<ResponseWrapper<SymbolList>>() {
            @Override
            public void onChanged(ResponseWrapper<SymbolList> response) {
                binding.swipeRefresh.setRefreshing(false);
                if (response.getErrorResponse() == null) {
                    // Both lists are cleared even when the response holds no symbols. The adapter
                    // is updated either way.
                    symbols.clear();
                    orderItems.clear();
                    if(response.getT().getSymbols().size() > 0){
                        symbols.addAll(response.getT().getSymbols());
                    }
                    // An empty result shows a toast and still updates the adapter with the empty
                    // list.
                    if(symbols.size() == 0){
                        Toast.makeText(getContext(), "No Symbol exist", Toast.LENGTH_SHORT).show();
                    }
                    updateSymbols();

                } else {
                    FormatUtils.showToast(getActivity(), response.getErrorResponse().getErrorMessage());
                }
            }
        });
    }

    void updateSymbols() {
        adapter.updateSymbols(symbols);
    }


    /**
     * Sends the same request as the initial fetch and the one after a successful add.
     */
    public void reloadData() {
        viewModel.fetchRecentSearches();
    }

    void setupSearchField() {
        final WatchlistAutoSearchAdapter autoAdapter = new WatchlistAutoSearchAdapter(getActivity());
        // Suggestions start after the first typed character.
        binding.searchEditText.setThreshold(1);
        binding.searchEditText.setAdapter(autoAdapter);
        binding.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Losing focus drops the suggestion list.
                    autoAdapter.clearSymbols();
                }
            }
        });
        autoAdapter.observeSearchResult();
        binding.searchEditText.setTextColor(getResources().getColor(R.color.edit_bg));
        binding.searchEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                // The spinner shows until the symbolAdd observer answers.
                binding.swipeRefresh.setRefreshing(true);
                viewModel.fetchSymbolAddData();
            }
        });
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int key, KeyEvent event) {
                // Accepts a hardware Enter key or the IME Done or Next action; other actions pass
                // through untouched.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (key == EditorInfo.IME_ACTION_DONE) || (key == EditorInfo.IME_ACTION_NEXT)) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    // Only an exactly empty string is refused, so whitespace such as "  " is still
                    // sent.
                    if (!v.getText().toString().equalsIgnoreCase("")) {
                        binding.swipeRefresh.setRefreshing(true);
                        viewModel.fetchSymbolAddData();
                    } else {
                        Toast.makeText(getActivity(), "Empty symbol not allowed", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });
    }

    @Override
    public void onSymbolClick(String symbol) {
        // Marks the next quote result as one that should open order entry.
        pendingOrder = true;
        binding.swipeRefresh.setRefreshing(true);
        viewModel.fetchQuotes(symbol);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_symbol_search, container, false);
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        viewModel = new ViewModelProvider(this).get(SymbolSearchViewModel.class);
        binding.setViewModel(viewModel);
        // The fragment must be given arguments holding the DATA key, because getArguments() is
        // dereferenced without a check.
        searchData = getArguments().getString(getString(R.string.DATA));
        // The spinner is turned on before the request, and the recent-search observer turns it
        // off.
        binding.swipeRefresh.setRefreshing(true);
        viewModel.fetchRecentSearches();
        adapter = new SymbolSearchAdapter();
        adapter.setListener(this);
        if(binding.swipeRefresh.isRefreshing()) {
            binding.searchEditText.setEnabled(false);
        }else {
            binding.searchEditText.setEnabled(true);
        }
        binding.searchEditText.setEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Listeners and observers are attached last, once the binding, view model and adapter
        // exist, because their callbacks use all three.
        setupButtons();
        observeViewModel();
        return binding.getRoot();
    }
}
