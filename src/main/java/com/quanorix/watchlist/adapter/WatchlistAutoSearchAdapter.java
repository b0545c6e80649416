/*
 * Feeds an auto-complete list with symbols found by a remote search. Each filter pass asks
 * WatchListSearchRepository to search and post into the shared searchResult LiveData, while the
 * filter itself yields no items. The observer registered by observeSearchResult then swaps in the
 * returned symbols and refreshes the list. observeSearchResult therefore has to be called, with a
 * context that is a LifecycleOwner, before any search result can appear.
 */
package com.quanorix.watchlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.quanorix.MyApp;
import com.quanorix.binding.PairTextBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.FormatUtils;
import com.quanorix.utils.errorHandling.ResponseWrapper;
import com.quanorix.watchlist.model.SymbolInnerData;
import com.quanorix.watchlist.model.SymbolListResponse;
import com.quanorix.watchlist.repository.WatchListSearchRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WatchlistAutoSearchAdapter extends BaseAdapter implements Filterable {

    Context context;
    MutableLiveData<ResponseWrapper<SymbolListResponse>> searchResult;
    private List<SymbolInnerData> symbols;

    public WatchlistAutoSearchAdapter(Context context) {
        super();
        searchResult = new MutableLiveData<>();
        symbols = new ArrayList<>();
        this.context = context;
    }

    /**
     * Starts a symbol search with the query and returns an empty list; the results reach the
     * adapter through searchResult and its observer. When called from performFiltering this runs
     * on the filter's worker thread.
     */
    private List<SymbolInnerData> fetchSymbols(Context context, String query) {
        HashMap<String, String> headers = buildHeaders();
        WatchListSearchRepository.getInstance().getSymbolList(headers, query, searchResult);
        // The observer applies the delivered list on the main thread
        return new ArrayList<>();
    }

    private HashMap<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // The user id from the application instance is sent as the idp-auth-token header value on
        // each search request.
        headers.put("idp-auth-token", MyApp.getInstance().getUserId());
        return headers;
    }

    public void clearSymbols() {
        if (symbols != null) {
            symbols.clear();
            notifyDataSetChanged();
        }
    }

    public void observeSearchResult() {
        // Throws ClassCastException unless the context given to the constructor implements
        // LifecycleOwner; the observer is tied to that owner's lifecycle.
        searchResult.observe((LifecycleOwner) context, new Observer<ResponseWrapper<SymbolListResponse>>() {
            @Override
            public void onChanged(ResponseWrapper<SymbolListResponse> result) {
                // A null wrapper, or a response whose data list is null or empty, keeps the
                // current symbols and only invalidates the list; a non-null wrapper must carry a
                // non-null getT().
                if (result != null && result.getT().getData() != null && result.getT().getData().size() > 0) {
                    symbols.clear();
                    symbols = result.getT().getData();
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        });
    }

    @Override
    public int getCount() {
        return symbols.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint skips the search and leaves count at 0.
                if (constraint != null) {
                    // fetchSymbols always returns an empty list, so count is 0 and publishResults
                    // takes the invalidate branch; the real items arrive later through the
                    // observer.
                    List<SymbolInnerData> symbolList = fetchSymbols(context, constraint.toString());
                    filterResults.values = symbolList;
                    filterResults.count = symbolList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    symbols = (List<SymbolInnerData>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        // Returns the symbol string rather than the data object, so anything that turns the chosen
        // item into text gets the symbol.
        return symbols.get(position).getSymbol();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call; convertView is not reused.
        PairTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_watchlist_autosearch, parent, false);

        binding.firstText.setText(symbols.get(position).getSymbol());
        // Lowercasing first hands capitalizeWords uniformly lower-case text, whatever case the
        // company name arrived in.
        binding.secondText.setText(FormatUtils.capitalizeWords(symbols.get(position).getCompanyName().toLowerCase()));
        return binding.getRoot();
    }
}
