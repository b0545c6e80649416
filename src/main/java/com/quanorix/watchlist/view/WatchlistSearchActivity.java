/*
 * Lets the user search for a symbol and add it to a watchlist whose name, id and current items
 * arrive as intent extras. Typing fills suggestions from WatchlistAutoSearchAdapter. Choosing a
 * suggestion or pressing enter fetches quotes through SymbolSearchViewModel, and its observer
 * fills two parallel lists shown by SymbolSearchResultAdapter. An add that returns status ok sends
 * RESULT_OK with code 345 back to the caller and closes the screen.
 */
package com.quanorix.watchlist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanorix.binding.WatchlistSearchBinding2;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.Quote;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.WatchlistDetailActivity;
import com.quanorix.watchlist.adapter.SymbolSearchResultAdapter;
import com.quanorix.watchlist.adapter.WatchlistAutoSearchAdapter;
import com.quanorix.watchlist.viewmodel.SymbolSearchViewModel;
import com.quanorix.watchlist.model.AddSymbolResponse;

import java.util.ArrayList;
import java.util.List;

public class WatchlistSearchActivity extends BaseActivity implements SymbolSearchResultAdapter.SearchResultListener {

    WatchlistSearchBinding2 binding;
    SymbolSearchViewModel viewModel;
    SymbolSearchResultAdapter adapter;
    /**
     * searchResults feeds the adapter and searchItems holds the matching details. watchlistItem
     * indexes searchItems with the adapter position, so the two lists are cleared and filled
     * together.
     */
    private ArrayList<QuoteDetails> searchItems = new ArrayList<>();
    private ArrayList<Quote> searchResults = new ArrayList<>();
    ArrayList<QuoteDetails> symbolItems;
    List<String> symbolNames;
    /**
     * symbolName holds the watchlist's name, not a ticker, and symbolId holds its id.
     */
    String symbolName = "";
    int symbolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watchlist_search);
        viewModel = new ViewModelProvider(this)
                .get(SymbolSearchViewModel.class);
        binding.setViewModel(viewModel);
        symbolItems = new ArrayList<>();
        symbolNames = new ArrayList<>();
        // The extras are read before the adapter and views exist, so symbolNames is ready for the
        // duplicate check in addSymbol.
        readIntentExtras();
        adapter = new SymbolSearchResultAdapter();
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is turned off; refreshLayout serves only as a spinner through
        // setRefreshing.
        binding.refreshLayout.setEnabled(false);
        setupViews();
        observeViewModel();
    }


    /**
     * Needs the extras sent by the watchlist fragment, because getExtras is dereferenced directly.
     * symbolNames collects the tickers already in the list.
     */
    void readIntentExtras() {
        symbolName = getIntent().getExtras().getString("Symbol_name");
        symbolId = getIntent().getExtras().getInt("Symbol_id");
        symbolItems = (ArrayList<QuoteDetails>) getIntent().getExtras().getSerializable("Symbol_list");
        if (symbolItems != null &&
                symbolItems.size() > 0) {
            for (int i = 0; i < symbolItems.size(); i++) {
                symbolNames.add(symbolItems.get(i).getSymbol());
            }
        }
    }

    void setupViews() {
        setupAutoComplete();
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    void observeViewModel() {
        viewModel.getQuotes().observe(this,
                new Observer<ResponseWrapper<QuotesResponse>>() {
                    @Override
                    public void onChanged(ResponseWrapper<QuotesResponse> responseWrapper) {
                        binding.refreshLayout.setRefreshing(false);
                        if (responseWrapper.getErrorResponse() == null) {
                            // Earlier results are cleared even when nothing comes back, so
                            // headerText appears for an empty search.
                            searchResults.clear();
                            searchItems.clear();
                            if (responseWrapper.getT().getData().size() > 0) {
                                searchResults.addAll(responseWrapper.getT().getData());
                                searchItems.addAll(responseWrapper.getT().getQuoteData());
                            }
                            binding.headerText.setVisibility(searchResults.size() > 0 ? View.GONE : View.VISIBLE);
                            updateSearchResults();
                        } else {
                            FormatUtils.showToast(WatchlistSearchActivity.this,
                                    responseWrapper.getErrorResponse().getErrorMessage());
                        }
                    }
                });

        viewModel.getAddSymbol().observe(this,
                new Observer<ResponseWrapper<AddSymbolResponse>>() {
                    @Override
                    public void onChanged(ResponseWrapper<AddSymbolResponse> responseWrapper) {
                        binding.refreshLayout.setRefreshing(false);
                        if (responseWrapper.getErrorResponse() == null) {
                            // Status ok closes the screen with RESULT_OK, and the fragment's
                            // launcher callback then reloads its data. Any other status leaves the
                            // screen open with only the spinner stopped.
                            if (responseWrapper.getT().getStatus().equals("ok")) {
                                Bundle conData = new Bundle();
                                conData.putInt("search_res", 345);
                                Intent intent = new Intent();
                                intent.putExtras(conData);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else {
                            FormatUtils.showToast(WatchlistSearchActivity.this, responseWrapper.getErrorResponse().getErrorMessage());
                        }
                    }
                });
    }

    void updateSearchResults() {
        adapter.setItems(searchResults);
    }

    @Override
    public void addSymbol(String symbolName) {
        // The duplicate check compares the search field's text, uppercased, with the list's
        // symbols. With "abc" typed and "ABC" already listed, a toast appears and nothing is sent.
        // Otherwise the list's existing symbols go to addSymbolsDeduplicated together with its id
        // and name.
        if (symbolNames.contains(binding.searchInput.getText().toString().toUpperCase())) {
            FormatUtils.showToast(WatchlistSearchActivity.this, getString(com.quanorix.mobile.R.string.symbol_added));
        } else {
            binding.refreshLayout.setRefreshing(true);
            viewModel.addSymbolsDeduplicated(symbolId, this.symbolName, symbolNames);
        }
    }

    @Override
    public void watchlistItem(int position) {
        Intent intent = new Intent(this, WatchlistDetailActivity.class);
        intent.putExtra("watchlist_item", searchItems.get(position));
        startActivity(intent);
        finish();
    }

     void setupAutoComplete() {
        WatchlistAutoSearchAdapter autoSearchAdapter = new WatchlistAutoSearchAdapter(this);
        // Suggestions start after one typed character and are cleared when the field loses focus.
        binding.searchInput.setThreshold(1);
        binding.searchInput.setAdapter(autoSearchAdapter);
        binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    autoSearchAdapter.clearSymbols();
                }
            }
        });
        autoSearchAdapter.observeSearchResult();
        binding.searchInput.setTextColor(getResources().getColor(com.quanorix.mobile.R.color.edit_bg));
        binding.searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InputMethodManager) WatchlistSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                binding.refreshLayout.setRefreshing(true);
                // Choosing a suggestion hides the keyboard, starts the spinner and fetches quotes
                // for the view model's current symbol.
                viewModel.fetchQuotesForCurrentSymbol();
            }

        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Responds to a hardware Enter or the keyboard's Done or Next action; an empty
                // field only shows a toast. Returning false leaves the action unconsumed, so the
                // editor's default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (keyCode == EditorInfo.IME_ACTION_DONE) || keyCode == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) WatchlistSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    if (!v.getText().toString().equals("")) {
                        binding.refreshLayout.setRefreshing(true);
                        viewModel.fetchQuotesForCurrentSymbol();
                        autoSearchAdapter.clearSymbols();
                    } else {
                        Toast.makeText(WatchlistSearchActivity.this, "Symbol can\'t be empty", Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
    }

}
