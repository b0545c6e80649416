/*
 * Detail screen for one symbol's gain/loss group. It takes an entry and filter values from the
 * intent, sorts the entry's records into long and short lists for two recyclers, and asks the
 * quote service for the symbol's price to fill the header. Data returns on two paths.
 * GainLossPresenter reloads the entry on pull-to-refresh and calls addEntry or addEntries, which
 * rebuild the lists. ApiClient2 delivers the quote to onSuccessWithKey or onFailure, and these
 * show the header again after fetchQuotes hid it. viewType picks the reload arguments and which
 * filter or search layouts are visible.
 */
package com.quanorix.gainandlosses;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanorix.MyApp;
import com.quanorix.binding.WatchlistLayoutBinding;
import com.quanorix.mobile.R;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;
import com.quanorix.orderstatus.bond.metrics.QuotesResponse;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;
import com.quanorix.watchlist.WatchlistDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class NewGLPageDetailsActivity extends BaseActivity implements JsonCallback, GainLossListView {

    /**
     * Current entry. It is replaced whenever the presenter delivers a new one. Record 0 is not
     * listed; its price is used as header text for cash-like symbols.
     */
    public GainLossEntry gainLoss;
    /**
     * The same list objects are cleared and refilled on every populateLists, and the adapters are
     * given these lists.
     */
    public ArrayList<GainLossRow> longRows;
    public ArrayList<GainLossRow> shortRows;
    /**
     * Read from the "view_type" extra. 0 selects the undated reload and the filter layout; any
     * other value selects the dated reload and the search layout.
     */
    public int viewType = 0;
    /**
     * Stays null until a quote response with at least one item arrives. The header click checks
     * it.
     */
    QuoteDetails quote;
    private GainLossPresenter detailsLoader;
    private WatchlistLayoutBinding binding;
    private GainLossAdapter shortAdapter = null;
    private GainAndLossAdapter longAdapter;
    private String account;
    private String startDate;
    private String endDate;
    private String userName;
    private String symbol;
    private String symbolDescription;

    /**
     * For view 0 it passes null dates and true as the first flag. Otherwise it passes the intent's
     * startDate and endDate with false. The last flag is true in both cases.
     */
    private void fetchDetails() {

        if (viewType == 0) {
            detailsLoader.loadGainLosses(userName, account, null, null, gainLoss.getSymbol(), true, true);
        } else {
            detailsLoader.loadGainLosses(userName, account, startDate, endDate, gainLoss.getSymbol(), false, true);
        }
    }

    /**
     * Terms are compared without regard to case. A record whose term is neither "Long" nor "Short"
     * is left out of both lists.
     */
    private void populateLists() {
        longRows.clear();
        shortRows.clear();
        // The first record is skipped; the rest are grouped by term
        for (int i = 1; i < gainLoss.getRecords().size(); i++) {
            if (gainLoss.getRecords().get(i).getTerm().equalsIgnoreCase("Long")) {
                longRows.add(gainLoss.getRecords().get(i));
            }
            if (gainLoss.getRecords().get(i).getTerm().equalsIgnoreCase("Short")) {
                shortRows.add(gainLoss.getRecords().get(i));
            }
        }
        if (viewType == 0) {
            binding.layoutFilter.setVisibility(View.VISIBLE);
            binding.layoutSearch.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the hidden layouts in the layout.
            binding.layoutFilter.setVisibility(View.INVISIBLE);
            binding.layoutSearch.setVisibility(View.VISIBLE);
            binding.layoutBottom.setVisibility(View.INVISIBLE);
            binding.layoutTop.setVisibility(View.VISIBLE);
        }
        // New adapters are built on each call so they take the current viewType. The set and
        // update calls that follow pass the same lists again.
        shortAdapter = new GainLossAdapter(shortRows, viewType);
        longAdapter = new GainAndLossAdapter(longRows, viewType);
        binding.rvWatchlist.setAdapter(shortAdapter);
        binding.rvInvestment.setAdapter(longAdapter);
        shortAdapter.setItems(shortRows, viewType);
        longAdapter.updateItems(longRows, viewType);
        // An empty list swaps its recycler for a text view. For example, records [first, Long,
        // Long] give no short rows, so tvSubtitle shows and rvWatchlist goes invisible.
        if (shortRows.size() == 0) {
            binding.tvSubtitle.setVisibility(View.VISIBLE);
            binding.rvWatchlist.setVisibility(View.INVISIBLE);
        } else {
            binding.tvSubtitle.setVisibility(View.GONE);
            binding.rvWatchlist.setVisibility(View.VISIBLE);
        }
        if (longRows.size() == 0) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.rvInvestment.setVisibility(View.INVISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
            binding.rvInvestment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clear() {
        // Turns the refresh spinner on. A quote callback or showError turns it off again.
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void addEntry(GainLossEntry response) {
        // Only the lists are rebuilt. symbol and symbolDescription keep the values set in
        // onCreate.
        gainLoss = response;
        populateLists();
    }

    @Override
    public void addEntries(ArrayList<GainLossEntry> response) {
        // Realized reloads come back as a list; the symbol's group replaces the entry.
        if (response.size() > 0) {
            addEntry(response.get(0));
        }
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    /**
     * This class sends only the GET_QUOTES request, so requestKey is not checked.
     */
    @Override
    public void onSuccessWithKey(JSONObject response, String requestKey) {
        if (response != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.linearMain.setVisibility(View.VISIBLE);
            Gson gson = new GsonBuilder().create();
            QuotesResponse quotesResponse = gson.fromJson(response.toString(), QuotesResponse.class);
            // With an empty quote list the header keeps its earlier text and only the icon is
            // hidden.
            if (quotesResponse.getQuoteData().size() > 0) {
                quote = quotesResponse.getQuoteData().get(0);
                binding.setViewModel(quote);
                // For these cash-like symbols the header shows the first record's formatted price
                // instead of the quote's last price.
                if (symbol.equalsIgnoreCase("FDICSP") || symbol.equalsIgnoreCase("MONEY_FUND")) {
                    binding.tvEmpty.setText(symbolDescription);
                    binding.tvChange.setText("");
                    binding.imageMenu.setVisibility(View.GONE);
                } else {
                    binding.tvEmpty.setText(FormatUtils.formatPrice(quote.getLast()));
                    // The minus sign is removed from the percent. For example, a percent of -2.34
                    // shows as "(2.34%)", and the direction is carried by the change value, its
                    // color and the icon.
                    binding.tvChange.setText(FormatUtils.formatPrice(quote.getChange()) + " (" + FormatUtils.formatFixedTwo(quote.getChangePercent()).replace("-", "") + "%)");
                    binding.imageMenu.setVisibility(View.VISIBLE);
                }
                // This runs after the symbol branch and makes the icon visible in both branches.
                // Only an exact zero change below hides it.
                if (FormatUtils.isNonNegativeValue(quote.getChange())) {
                    binding.imageMenu.setVisibility(View.VISIBLE);
                    binding.imageMenu.setImageDrawable(binding.imageMenu.getContext().getResources().getDrawable(R.drawable.trend_up));
                    binding.tvChange.setTextColor(binding.tvChange.getContext().getResources().getColor(R.color.green));
                } else {
                    binding.imageMenu.setVisibility(View.VISIBLE);
                    binding.imageMenu.setImageDrawable(binding.imageMenu.getContext().getResources().getDrawable(R.drawable.trend_down));
                    binding.tvChange.setTextColor(binding.tvChange.getContext().getResources().getColor(R.color.red));
                }
                // A zero change has already passed the non-negative check above; here it drops the
                // icon and uses the neutral color instead of green.
                if (quote.getChange() == 0.0) {
                    binding.imageMenu.setVisibility(View.GONE);
                    binding.tvChange.setTextColor(binding.tvChange.getContext().getResources().getColor(R.color.edit_bg));
                }
            } else {
                binding.imageMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(String response) {
        // Shows the header that fetchQuotes hid, so a failed request does not leave it blank.
        // quote keeps any earlier value.
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.tvEmpty.setVisibility(View.VISIBLE);
        binding.linearMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Only stops the spinner. The lists keep their last contents.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_glpage_details);
        detailsLoader = new GainLossPresenter(this);
        // The entry must hold at least one record, because record 0 is read below.
        gainLoss = (GainLossEntry) getIntent().getExtras().getSerializable("Gains&Losses");
        getIntent().getBooleanExtra("isparent_row", false);
        viewType = getIntent().getIntExtra("view_type", 0);
        userName = getIntent().getStringExtra("user_name");
        account = getIntent().getStringExtra("account");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        longRows = new ArrayList<>();
        shortRows = new ArrayList<>();
        binding.setItem(gainLoss);
        binding.rvWatchlist.setHasFixedSize(false);
        binding.rvWatchlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvInvestment.setHasFixedSize(false);
        binding.rvInvestment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Runs before symbol is set. It does not read symbol.
        populateLists();
        symbol = gainLoss.getSymbol();
        // Formatted price of record 0, shown in place of a quote price for FDICSP and MONEY_FUND.
        symbolDescription = FormatUtils.formatPrice(gainLoss.getRecords().get(0).getPrice());
        fetchQuotes();
        // Fills the header at once for cash-like symbols, since fetchQuotes has just hidden it and
        // the quote text will not be used for them.
        if (symbol != null && !symbol.isEmpty()) {
            if (symbol.equalsIgnoreCase("FDICSP") || symbol.equalsIgnoreCase("MONEY_FUND")) {
                binding.tvEmpty.setText(FormatUtils.formatPrice(gainLoss.getRecords().get(0).getPrice()));
            }
        }
        fetchQuotes();
        Toolbar toolbarTop = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbarTop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ConstraintLayout upperHeader = findViewById(R.id.CLupperHeader);
        upperHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // quote is null until onSuccessWithKey has received a non-empty list.
                if (quote != null) {
                    Intent intent = new Intent(NewGLPageDetailsActivity.this, WatchlistDetailActivity.class);
                    intent.putExtra("watchlist_item", quote);
                    startActivity(intent);
                } else {
                    Toast.makeText(NewGLPageDetailsActivity.this, "No Quote data available for this symbol.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The quote and the entry reload through separate callbacks, so their order does
                // not matter. Each callback turns the spinner off when it finishes.
                fetchQuotes();
                fetchDetails();

            }
        });
    }

    void fetchQuotes() {
        // While swipe-refreshing, the swipe spinner already shows, so the center progress bar
        // stays hidden.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.progressBar.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // The header stays hidden until onSuccessWithKey or onFailure shows it again.
        binding.tvEmpty.setVisibility(View.GONE);
        binding.linearMain.setVisibility(View.GONE);
        String quoteSymbol = symbol;
        // CUSIP-style symbols are sent to the quote service with a "c." prefix
        if (gainLoss.getSymbol() != null && !gainLoss.getSymbol().isEmpty()) {
            if (gainLoss.getSymbol().toLowerCase().startsWith("cusip")) {
                // The first six characters are dropped. For example, "CUSIP 912828ZZ9" is
                // lowercased to "cusip 912828zz9" and becomes "c.912828zz9".
                quoteSymbol = "c." + gainLoss.getSymbol().toLowerCase().substring(6);
            } else if (gainLoss.getSymbol().toLowerCase().startsWith("c.")) {
                quoteSymbol = gainLoss.getSymbol().toLowerCase();
            } else if (gainLoss.getSymbol().length() == 9 && !gainLoss.getSymbol().startsWith(".") && !gainLoss.getSymbol().toLowerCase().startsWith("f.") && !gainLoss.getSymbol().toLowerCase().startsWith("c.")) {
                quoteSymbol = "c." + gainLoss.getSymbol().toLowerCase();
            } else {
                if (gainLoss != null) {
                    quoteSymbol = gainLoss.getSymbol();
                }
            }
        }

        // The token goes in the params map under idp-auth-token. The response comes back to
        // onSuccessWithKey with the key GET_QUOTES.
        String url = BaseContext.serverUrl() + "wsengine/quote/?symbols=" + quoteSymbol;
        Map<String, String> params = new HashMap<>();
        params.put("idp-auth-token", MyApp.getInstance().getUserId());
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, params, this, "GET_QUOTES");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
