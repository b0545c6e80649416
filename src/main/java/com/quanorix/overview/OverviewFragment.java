/*
 * Shows one account's details and its holder's contact info. onViewCreated reads the user name,
 * account number and an AccountSummary from the hosting activity's Intent extras, shows the
 * summary, starts the refresh spinner and requests the account profile; the tagged response fills
 * the contact binding and an initials label, and pull-to-refresh repeats that request. A static
 * pendingRequests counter and loadState track outstanding requests across the response callbacks.
 */
package com.quanorix.overview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.gson.GsonBuilder;
import com.quanorix.binding.ContactDetailsBinding;
import com.quanorix.mobile.R;
import com.quanorix.model.AccountSummary;
import com.quanorix.model.PortfolioCallback;
import com.quanorix.model.PortfolioPresenter;
import com.quanorix.overview.model.AccountProfile;
import com.quanorix.overview.model.ContactInfo;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class OverviewFragment extends Fragment implements JsonCallback, PortfolioCallback {
    private AccountSummary summary;
    private boolean loaded;
    private Context appContext;
    int loadState = 1;
    /**
     * Static, so every instance of this fragment shares it; set in setUserVisibleHint and
     * decremented in the response handlers.
     */
    static int pendingRequests;
    private ProgressDialog progressDialog;
    private ContactDetailsBinding binding;

    private String userName;
    private String accountNumber;

    public OverviewFragment() {
        String[] filters = {"Equities", "Options", "Mutual Funds", "Fixed Income", "Money Funds", "Cash"};
        new HashMap<>();
    }

    /**
     * Pull-to-refresh reloads only the profile.
     */
    private void refreshProfile() {
        fetchAccountProfile();
    }

    void fetchAccountProfile() {
        // Needs userName and accountNumber, which onViewCreated sets before the first call; the
        // user name is sent as the idp-auth-token header and the account number ends the URL.
        Map<String, String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);

        String url = BaseContext.serverUrl() + "wsengine/accountprofile/" + accountNumber;
        String tag = "accountProfile";
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null,
                headers, this, tag);

    }

    void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onFailure(String data) {
        // Every failure ends the refresh spinner and counts as one finished request; loadState
        // moves from 1 to 2 on the first.
        pendingRequests--;
        stopRefreshing();
        if (loadState == 1) {
            loadState = 2;

        }

    }

    @Override
    public void onAccountSummary(String name, String accountNumber, AccountSummary summary) {

    }

    @Override
    public void onPortfolioDataLoaded(ArrayList<AccountSummary> accounts, JSONArray chartsData, String portfolioTotal, String todaysChange) {


    }

    @Override
    public void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts) {

    }

    @Override
    public void onSuccess(JSONObject data) {
        pendingRequests--;
        stopRefreshing();

    }


    @Override
    public void onSuccessWithKey(JSONObject data, String tag) {
        // Any tagged response first dismisses a showing progress dialog, whatever its tag.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (tag.equals("accountProfile")) {
            pendingRequests--;
            stopRefreshing();
            if (data != null) {
                // Gson maps the whole response onto AccountProfile, and the contact info inside
                // its data is bound to the layout.
                AccountProfile profile = new GsonBuilder().create().fromJson(data.toString(), AccountProfile.class);

                ContactInfo contact = profile.getData().getContactInfo();
                binding.setContact(contact);
                // phoneText gets initials: both names give first initial, space, last initial, so
                // Alex Moore shows A M; a first name alone gives one letter, and the empty string
                // prefix turns that char into a String.
                if (!FormatUtils.isNullOrEmpty(contact.getFirstName()) && !FormatUtils.isNullOrEmpty(contact.getLastName()))
                    binding.phoneText.setText(contact.getFirstName().charAt(0) + " " + contact.getLastName().charAt(0));

                if (!FormatUtils.isNullOrEmpty(contact.getFirstName()) && FormatUtils.isNullOrEmpty(contact.getLastName()))
                    binding.phoneText.setText("" + contact.getFirstName().charAt(0));
            }

        }

    }

    @Override
    public void onError(String message) {
        // The callback can arrive after the fragment has detached, when getContext returns null
        // and no toast can be shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps only the first application context seen, which outlives the activity.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<AccountSummary> accounts = new ArrayList<>();
        PortfolioPresenter portfolioPresenter = new PortfolioPresenter(this);

        // The activity's Intent must carry extras; user_name, account and summary are read here,
        // and the summary is shown through the details binding before any request.
        userName = getActivity().getIntent().getExtras().getString("user_name");
        accountNumber = getActivity().getIntent().getExtras().getString("account");
        String loginName = getActivity().getIntent().getExtras().getString("login_name");
        summary = (AccountSummary) getActivity().getIntent().getExtras().getSerializable("summary");
        binding.setDetails(summary);
        // The spinner starts on and stops when the profile response or a failure arrives.
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshProfile();
            }
        });

        fetchAccountProfile();


    }

    @Override
    public void setUserVisibleHint(boolean hint) {
        super.setUserVisibleHint(hint);
        if (getView() == null) return;
        if (hint) {
            // On the first visible call with a view present, expects one request when a summary
            // exists and the account number contains Market, the word in the total row's account
            // number from PortfolioDataLoader, and two otherwise; loaded keeps later calls from
            // resetting the count.
            if (!loaded) {
                if (summary == null || !accountNumber.contains("Market"))
                    pendingRequests = 2;
                else pendingRequests = 1;
                loaded = true;
            }

        }


    }


}
