/*
 * Holds the LiveData for the watchlist screens and starts repository calls that post into it:
 * listing names, loading one list's symbols, creating, renaming and deleting. Every call takes its
 * token from the app's user id, most of them inside a header map. Rename depends on shared state,
 * because it rebuilds its request from the symbols last posted into watchlistData.
 * fetchWatchlistSymbols must therefore have completed for the list being renamed.
 */
package com.quanorix.watchlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quanorix.MyApp;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.model.AddWathlistRequest;
import com.quanorix.watchlist.model.DeletionResponse;
import com.quanorix.watchlist.model.WatchListDataResponse;
import com.quanorix.watchlist.model.WatchListNameResponse;
import com.quanorix.watchlist.model.WatchlistResponse;
import com.quanorix.watchlist.repository.WatchListRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WatchlistViewModel extends ViewModel {
    MutableLiveData<ResponseWrapper<WatchListNameResponse>> watchlistNames = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<WatchListDataResponse>> watchlistData = new MutableLiveData<>();
    /**
     * Receives the response to sendWatchlist.
     */
    MutableLiveData<ResponseWrapper<WatchlistResponse>> watchlist = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<WatchlistResponse>> renameResult = new MutableLiveData<>();
    MutableLiveData<ResponseWrapper<DeletionResponse>> deletionResult = new MutableLiveData<>();

    /**
     * Passes the bare token rather than a header map. The response lands in watchlistData, which
     * renameWatchlist later reads.
     */
    public void fetchWatchlistSymbols(int id) {
        String authToken = authToken();

        WatchListRepository.getInstance().getWathlistSymbol(authToken, id, watchlistData);
    }

    private AddWathlistRequest buildRequest(String name, int id, List<String> symbols) {
        AddWathlistRequest request = new AddWathlistRequest();
        request.setListName(name);
        // The request carries the id as text, so 7 becomes "7".
        request.setId("" + id);
        request.setListSymbol(symbols);

        return request;
    }

    private String authToken() {
        return MyApp.getInstance().getUserId();
    }

    private HashMap<String, String> authHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("idp-auth-token", MyApp.getInstance().getUserId());

        return headers;
    }

    // Symbols of the currently loaded watchlist
    private List<String> getSelectedSymbols() {
        List<String> symbols = new ArrayList<>();
        // Needs a value already posted to watchlistData; with none, getValue() is null and this
        // throws.
        WatchListDataResponse data = watchlistData.getValue().getT();

        List<QuoteDetails> innerData = data.getData();

        for (int i = 0; i < innerData.size(); i++) {
            symbols.add(innerData.get(i).getSymbol());
        }

        return symbols;
    }

    public void deleteWatchlist(String name, int id) {
        HashMap<String, String> authHeaders = authHeaders();
        // Deletion sends the name and id with an empty symbol list.
        List<String> symbols = new ArrayList<>();

        WatchListRepository.getInstance().deleteWatchlist(authHeaders, buildRequest(name, id, symbols), deletionResult);
    }

    public void sendWatchlist(String name) {
        HashMap<String, String> authHeaders = authHeaders();

        WatchListRepository.getInstance().sendWatchlist(authHeaders, name, watchlist);
    }

    public void renameWatchlist(String name, int id) {
        // Rename resends the loaded symbols under the new name, so the list keeps its contents.
        List<String> symbols = getSelectedSymbols();

        HashMap<String, String> authHeaders = authHeaders();

        WatchListRepository.getInstance().renameWatchlist(authHeaders, buildRequest(name, id, symbols), renameResult);
    }

    public void fetchWatchlistName() {
        // When the application instance is not set, no request is made and watchlistNames keeps
        // its current value.
        if (MyApp.getInstance() != null) {

            HashMap<String, String> authHeaders = authHeaders();

            WatchListRepository.getInstance().getWatchlistName(authHeaders, watchlistNames);
        }
    }

    public MutableLiveData<ResponseWrapper<DeletionResponse>> getDeletionResult() {
        return deletionResult;
    }

    public MutableLiveData<ResponseWrapper<WatchlistResponse>> getWatchlist() {
        return watchlist;
    }

    public MutableLiveData<ResponseWrapper<WatchlistResponse>> getRenameResult() {
        return renameResult;
    }

    public MutableLiveData<ResponseWrapper<WatchListDataResponse>> getWatchlistData() {
        return watchlistData;
    }

    public MutableLiveData<ResponseWrapper<WatchListNameResponse>> getWatchlistNames() {
        return watchlistNames;
    }

}
