/*
 * Holds the LiveData for a symbol search screen and starts repository calls that post into it.
 * symbolName carries the symbol being viewed. fetchQuotesForCurrentSymbol, fetchSymbolAddData and
 * addSymbolsDeduplicated read and uppercase it, so it must hold a value before any of them runs.
 * Header maps are built on each call: a JSON content type plus auth token for quotes and adding
 * symbols, and a larger map for recent searches and the symbol lookup. Observers read results
 * through the getters.
 */
package com.quanorix.watchlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorix.MyApp;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.symbol.AddSymbolRequest2;
import com.quanorix.symbol.SymbolList;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.model.AddSymbolRequest;
import com.quanorix.watchlist.model.AddSymbolResponse;
import com.quanorix.watchlist.repository.WatchListSearchRepository;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SymbolSearchViewModel extends ViewModel {
    /**
     * Written by both quote fetchers.
     */
    MutableLiveData<ResponseWrapper<QuotesResponse>> quotes = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<ResponseBody>> symbolAdd = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<SymbolList>> recentSearch = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<AddSymbolResponse>> addSymbol = new MutableLiveData<>();
    public MutableLiveData<String> symbolName = new MutableLiveData<>();

    private HashMap<String, String> getAuthHeaders() {
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        // The user id is used as the auth token value.
        headers.put("idp-auth-token", MyApp.getInstance().getUserId());

        return headers;
    }

    // Auth headers plus no-cache and fixed device headers
    private HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();

        headers.put("Content-Type", "application/json");
        headers.put("idp-auth-token", MyApp.getInstance().getUserId());
        headers.put("Cache-Control", "no-cache");
        headers.put("X-FIS-OS", "iOS 15.4.1");
        headers.put("X-FIS-DEVICE", "Sam\\U2019s iPhone 11");

        return headers;
    }

    public void fetchRecentSearches() {

        HashMap<String, String> headers = getHeaders();

        // The "symbol" search type and the true flag go to the repository as given.
        WatchListSearchRepository.getInstance().getRecentSearchData(headers, "symbol", true, recentSearch);
    }

    public void fetchQuotesForCurrentSymbol() {
        HashMap<String, String> headers = getAuthHeaders();
        // Throws if symbolName has no value. Uppercasing makes "aapl" query as "AAPL".
        String symbol = symbolName.getValue().toUpperCase();
        WatchListSearchRepository.getInstance().getQuotes(headers, symbol, quotes);

    }

    /**
     * Sends the symbol exactly as given, with no uppercasing. Shares the quotes LiveData with
     * fetchQuotesForCurrentSymbol, so observers of getQuotes see results from both.
     */
    public void fetchQuotes(String symbol) {
        HashMap<String, String> headers = getAuthHeaders();
        WatchListSearchRepository.getInstance().getQuotes(headers, symbol, quotes);

    }


    public void addSymbols(int id, String listName, ArrayList<String> symbols) {
        HashMap<String, String> headers = getAuthHeaders();

        AddSymbolRequest request = new AddSymbolRequest();
        request.setId(id);
        request.setListName(listName);
        request.setListSymbol(symbols);

        // The list is sent exactly as passed, without adding the current symbol or removing
        // duplicates.
        WatchListSearchRepository.getInstance().addSymbol(headers, request, addSymbol);
    }

    // Adds the current symbol to the list and drops duplicates before sending
    public void addSymbolsDeduplicated(int id, String listName, List<String> symbols) {
        HashMap<String, String> headers = getAuthHeaders();
        String symbol = symbolName.getValue();

        AddSymbolRequest request = new AddSymbolRequest();
        request.setId(id);
        request.setListName(listName);

        // This appends to the caller's own list. The set merges exact matches only: [AAPL, MSFT]
        // plus "msft" gives two symbols, but a lowercase "aapl" already in the list stays separate
        // from "AAPL". Order is not kept.
        symbols.add(symbol.toUpperCase());
        HashSet<String> uniqueSymbols = new HashSet<>(symbols);

        request.setListSymbol(new ArrayList<>(uniqueSymbols));

        WatchListSearchRepository.getInstance().addSymbol(headers, request, addSymbol);
    }

    public void fetchSymbolAddData() {
        HashMap<String, String> headers = getHeaders();
        String symbol = symbolName.getValue().toUpperCase();

        AddSymbolRequest2 request = new AddSymbolRequest2();
        // Uses the same "symbol" search type as fetchRecentSearches, with the uppercased symbol as
        // the value.
        request.setSearchType("symbol");
        request.setSearchValue(symbol);

        WatchListSearchRepository.getInstance().getSymbolAddData(headers, request, symbolAdd);
    }

    /**
     * Quote results that no symbol tap asked for stay in quotes; nothing more is done with them.
     */
    public void handleQuoteResult() {
    }

    public MutableLiveData<ResponseWrapper<ResponseBody>> getSymbolAdd() {
        return symbolAdd;
    }

    public MutableLiveData<ResponseWrapper<QuotesResponse>> getQuotes() {
        return quotes;
    }

    public MutableLiveData<ResponseWrapper<SymbolList>> getRecentSearch() {
        return recentSearch;
    }

    public MutableLiveData<ResponseWrapper<AddSymbolResponse>> getAddSymbol() {
        return addSymbol;
    }
}
