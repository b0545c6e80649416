/*
 * Loads the quote of one symbol into a data-bound layout and loads it again when the user pulls to
 * refresh. fetchQuote sends a GET through ApiClient2 with an auth header and this fragment as
 * callback, tagged "GET_QUOTES". The callback parses the reply with Gson and gives the first quote
 * to the binding, and either outcome ends the refresh spinner.
 */
package com.quanorix.orderstatus.detail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.GsonBuilder;
import com.quanorix.binding.FixedIncomeDetailBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseContext;
import com.quanorix.util.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Quote tab. It shows the quote of the order's symbol, loaded when the view is created and again
 * on pull. The symbol comes from the host activity's intent, as in the Details tab.
 */
public class QuoteTabFragment extends Fragment implements JsonCallback {

    private FixedIncomeDetailBinding binding;
    private String userName;
    private String symbol;

    /**
     * The user_name argument goes out as the idp-auth-token header; onSuccessWithKey acts only on
     * replies whose key equals "GET_QUOTES".
     */
    void fetchQuote() {
        Map<String, String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);
        ApiClient2.getInstance().postRequest(BaseContext.serverUrl() + "wsengine/quote/?symbols=" + symbol, Request.Method.GET, null, headers, this, "GET_QUOTES");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quote_tab, container, false);

        // A missing arguments bundle or intent extras bundle throws NullPointerException here; a
        // missing key only yields null.
        userName = getArguments().getString("user_name");
        symbol = getActivity().getIntent().getExtras().getString("symbol");

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchQuote();
            }
        });
        // First load; later ones come from the refresh listener.
        fetchQuote();

        return binding.getRoot();
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onSuccessWithKey(JSONObject response, String key) {
        // Stopped before the key check, so the spinner ends on any reply.
        binding.swipeRefresh.setRefreshing(false);
        if (response != null && key.equals("GET_QUOTES")) {
            // Only the first detailed quote is shown.
            QuotesResponse quotesResponse = new GsonBuilder().create().fromJson(response.toString(), QuotesResponse.class);
            // An absent or empty list keeps whatever the binding showed before.
            if (quotesResponse.getQuoteData() != null && quotesResponse.getQuoteData().size() > 0) {
                binding.setDetailsData(quotesResponse.getQuoteData().get(0));
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // A failed load leaves the last shown quote in place.
        binding.swipeRefresh.setRefreshing(false);
    }
}
