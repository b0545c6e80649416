/*
 * Fetches account summaries and per-account asset breakdowns over HTTP and turns the JSON
 * responses into AccountSummary lists and chart arrays for a PortfolioListener. fetchPortfolio
 * sends one or two GET requests through ApiClient2 with this object as the callback, each marked
 * by a tag, and onSuccessWithKey routes every response by that tag. The accounts list is shared
 * across responses: a GET_PORTFOLIO response rebuilds it, while a GET_PORTFOLIO_MULTI response
 * inserts one more row at its front. Errors reach the listener's onError from onFailure and from
 * parse failures in the portfolio and filter branches.
 */
package com.quanorix.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.quanorix.MyApp;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseContext;
import com.quanorix.util.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

class PortfolioDataLoader implements PortfolioFetcher, JsonCallback {

    /**
     * Handed to the listener itself rather than a copy, so the listener's list reflects later
     * changes made here.
     */
    private ArrayList<AccountSummary> accounts;
    private PortfolioListener listener;

    /**
     * The listener receives every parsed result; PortfolioPresenter passes itself here.
     */
    PortfolioDataLoader(PortfolioListener listener) {
        this.listener = listener;
        accounts = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onFailure(String data) {
        // A failed request under any tag reaches the listener as the raw failure text.
        listener.onError(data);
    }

    @Override
    public void fetchPortfolio(String userName, String userId, String detailed, String accountId, String userKey) {
        // With detailed non-null, userId goes into both the summary path and the assets query, so
        // userId 12345 gives wsengine/account/summary/12345/All/All plus
        // wsengine/assets/v1?accountNumber=12345; otherwise only the summary for All accounts is
        // requested. The auth header comes from the app instance, not from any argument.
        String url;
        String assetsUrl = null;
        if (detailed != null) {
            url = BaseContext.serverUrl() + "wsengine/account/summary/" + userId + "/All/All";
            assetsUrl = BaseContext.serverUrl() + "wsengine/assets/v1?accountNumber=" + userId;
        } else {
            url = BaseContext.serverUrl() + "wsengine/account/summary/" + "All" + "/All/All";
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("idp-auth-token", MyApp.getInstance().getUserId());
        String tag = "GET_PORTFOLIO";
        // The tag decides which branch of onSuccessWithKey parses this response.
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null,
                headers, this, tag);
        // The account's assets come back under the tag "GET_CHARTS_DATA".
        if (assetsUrl != null) {
            ApiClient2.getInstance().postRequest(assetsUrl, Request.Method.GET, null,
                    headers, this, "GET_CHARTS_DATA");
        }
    }

    @Override
    public void onSuccess(JSONObject data) {

    }


    @Override
    public void onSuccessWithKey(JSONObject data, String tag) {
        if (tag.equals("GET_PORTFOLIO")) {
            // Clearing first means repeated portfolio loads replace the rows instead of stacking
            // duplicates.
            accounts.clear();
            try {
                JSONArray accountInfosArray = data.getJSONArray("accountInfos");
                // With at least one account, each entry becomes its own row, then a combined row
                // built from the top-level totals goes to index 0, so n accounts yield n+1 rows
                // with the total first.
                if (accountInfosArray.length() >= 1) {
                    for (int i = 0; i < accountInfosArray.length(); i++) {
                        JSONObject accountInfos = accountInfosArray.getJSONObject(i);


                        AccountSummary summary = new AccountSummary();
                        summary.setAccountNumber(accountInfos.getString("accountNumber"));
                        summary.setName(accountInfos.getString("name"));

                        // Each numeric field is read as text first; when it reads null the row
                        // gets 0, otherwise getDouble parses it. accountValue and
                        // totalAccountValue are both filled from totalAccountValue.
                        summary.setAccountValue(accountInfos.getString("totalAccountValue").equals("null") ? 0 :
                                accountInfos.getDouble("totalAccountValue"));
                        summary.setTodaysChange(accountInfos.getString("todaysChange").equals("null") ? 0 :
                                accountInfos.getDouble("todaysChange"));
                        summary.setTotalAccountValue(accountInfos.getString("totalAccountValue").equals("null") ? 0 :
                                accountInfos.getDouble("totalAccountValue"));
                        summary.marginFreeCash = accountInfos.getString("marginFreeCash").equals("null") ? 0 :
                                accountInfos.getDouble("marginFreeCash");
                        summary.fundsAvailable = accountInfos.getString("fundsAvailable").equals("null") ? 0 :
                                accountInfos.getDouble("fundsAvailable");
                        summary.moneyMarketFunds = accountInfos.getString("totalMoneyMarketFunds").equals("null") ? 0 :
                                accountInfos.getDouble("totalMoneyMarketFunds");
                        summary.setSma(accountInfos.getString("sma").equals("null") ? 0 :
                                accountInfos.getDouble("sma"));
                        summary.setBuyingPower(accountInfos.getString("buyingPower").equals("null") ? 0 :
                                accountInfos.getDouble("buyingPower"));
                        // Unlike the numeric fields, this is copied as text with no null check.
                        summary.setMoneyMarketFdic(accountInfos.getString("totalMVMoneyMarketFDIC"));
                        summary.setCashAvailable(accountInfos.getString("cashAvailable").equals("null") ? 0 :
                                accountInfos.getDouble("cashAvailable"));

                        accounts.add(summary);

                    }


                    AccountSummary summary = new AccountSummary();
                    // The total row uses fixed labels in place of an account number and name;
                    // OverviewFragment tests an account number for the word Market.
                    summary.setAccountNumber("Market Value Change");
                    summary.setName("Total Account Value");
                    summary.setAccountValue(data.getString("totalAccountValue").equals("null") ? 0 :
                            data.getDouble("totalAccountValue"));
                    summary.setTodaysChange(data.getString("totalTodaysChange").equals("null") ? 0 :
                            data.getDouble("totalTodaysChange"));
                    summary.marginFreeCash = data.getString("totalMarginFreeCash").equals("null") ? 0 :
                            data.getDouble("totalMarginFreeCash");
                    summary.fundsAvailable = data.getString("totalFundsAvailable").equals("null") ? 0 :
                            data.getDouble("totalFundsAvailable");
                    summary.moneyMarketFunds = data.getString("totalMoneyMarketFunds").equals("null") ? 0 :
                            data.getDouble("totalMoneyMarketFunds");
                    summary.totalAccountValue = data.getString("totalAccountValue").equals("null") ? 0 :
                            data.getDouble("totalAccountValue");

                    summary.setBuyingPower(data.getString("totalBuyingPower").equals("null") ? 0 :
                            data.getDouble("totalBuyingPower"));
                    summary.setSma(data.getString("totalSma").equals("null") ? 0 :
                            data.getDouble("totalSma"));

                    summary.setCashAvailable(data.getString("totalCashAvailable").equals("null") ? 0 :
                            data.getDouble("totalCashAvailable"));


                    summary.setMoneyMarketFdic(data.getString("totalMVMoneyMarketFDIC"));

                    // Inserted at the front so the total comes before the individual accounts.
                    accounts.add(0, summary);
                } else {

                    JSONObject accountInfos = accountInfosArray.getJSONObject(0);
                    AccountSummary summary = new AccountSummary();
                    summary.setAccountNumber(accountInfos.getString("accountNumber"));

                    summary.setMarginBalance(accountInfos.getString("marginBalance").equals("null") ? 0 :
                            accountInfos.getInt("marginBalance"));
                    summary.setCashAvailableAmount(accountInfos.getString("cashAvailable").equals("null") ? 0 :
                            accountInfos.getInt("cashAvailable"));
                    summary.marginFreeCash = accountInfos.getString("marginFreeCash").equals("null") ? 0 :
                            accountInfos.getDouble("marginFreeCash");
                    summary.fundsAvailable = accountInfos.getString("fundsAvailable").equals("null") ? 0 :
                            accountInfos.getDouble("fundsAvailable");
                    summary.setCashAvailableAmount(accountInfos.getString("cashAvailable").equals("null") ? 0 :
                            accountInfos.getInt("cashAvailable"));

                    summary.setTotalAccountValue(accountInfos.getString("totalAccountValue").equals("null") ? 0 :
                            accountInfos.getDouble("totalAccountValue"));
                    summary.setBuyingPower(accountInfos.getString("buyingPower").equals("null") ? 0 :
                            accountInfos.getDouble("buyingPower"));

                    summary.setCashAvailable(accountInfos.getString("cashAvailable").equals("null") ? 0 :
                            accountInfos.getDouble("cashAvailable"));


                    summary.setMoneyMarketFdic(data.getString("totalMVMoneyMarketFDIC"));
                    summary.setSma(accountInfos.getString("sma").equals("null") ? 0 :
                            accountInfos.getDouble("sma"));
                    summary.setName(accountInfos.getString("name"));
                    accounts.add(summary);
                }

                // Chart data is not taken from this response; an empty array is passed on
                data.has("portfolio_charts");
                JSONArray chartsArray = new JSONArray();

                // Prefers total_portfolio_value when present and falls back to totalAccountValue;
                // both this and totalTodaysChange are passed on as unparsed strings.
                String totalPortfolioValue = data.has("total_portfolio_value") ?
                        data.getString("total_portfolio_value") : data.getString("totalAccountValue");

                listener.onPortfolioDataLoaded(accounts, chartsArray, totalPortfolioValue, data.getString("totalTodaysChange"));


            } catch (JSONException e) {
                e.printStackTrace();
                // A missing key or non-numeric value anywhere aborts the whole response, and the
                // listener gets this generic message instead of the list.
                listener.onError("Error parsing data");
            }
        } else if (tag.equals("GET_FILTERS")) {
            try {

                // Saves the three filter arrays as JSON text in the user_pref preferences under
                // status_filters, security_filters and action_filters; apply writes them in the
                // background.
                JSONArray statusFilters = data.getJSONArray("status");
                JSONArray securityFilters = data.getJSONArray("security");
                JSONArray actionFilters = data.getJSONArray("action");

                SharedPreferences sharedPreferences = BaseContext.getAppContext()
                        .getSharedPreferences("user_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("status_filters", statusFilters.toString());
                editor.putString("security_filters", securityFilters.toString());
                editor.putString("action_filters", actionFilters.toString());

                editor.apply();
                Timber.d("status filters %s", statusFilters.toString());

            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError("Error parsing data");
            }
        } else if (tag.equals("GET_PORTFOLIO_MULTI")) {

            try {
                // Reads the totals with getDouble and no null checks, builds one total row and
                // inserts it ahead of whatever rows accounts already holds, without clearing it;
                // the chart argument is null and the totals go out as String.valueOf of the parsed
                // doubles.
                AccountSummary summary = new AccountSummary();
                summary.setBuyingPower(data.getDouble("totalBuyingPower"));
                summary.setSma(data.getDouble("totalSma"));
                summary.marginFreeCash = data.getDouble("totalMarginFreeCash");
                summary.fundsAvailable = data.getDouble("totalFundsAvailable");
                summary.setTodaysChange(data.getDouble("totalTodaysChange"));
                summary.setAccountValue(data.getDouble("totalAccountValue"));
                accounts.add(0, summary);
                listener.onPortfolioDataLoaded(accounts, null
                        , String.valueOf(summary.getAccountValue()), String.valueOf(summary.getTodaysChange()));
            } catch (JSONException e) {
                // Parse failures here are only printed; the listener is not called.
                e.printStackTrace();
            }
        } else if (tag.equals("GET_CHARTS_DATA")) {
            try {

                JSONArray assetCharts = new JSONArray();
                JSONArray liabilityCharts = new JSONArray();
                // Each entry goes to the liability list when its liability flag is true and to the
                // asset list otherwise, as a label from securityType and a value that is the
                // absolute totalMarketValue read with getInt; for example totalMarketValue -1500
                // with liability true becomes value 1500 in liabilityCharts.
                JSONArray dataArray = data.getJSONArray("data");

                for (int j = 0; j < dataArray.length(); j++) {
                    JSONObject securityType = dataArray.getJSONObject(j);
                    if (securityType.getBoolean("liability")) {
                        JSONObject chartJson = new JSONObject();
                        chartJson.put("label", securityType.getString("securityType"));
                        chartJson.put("value", Math.abs(securityType.getInt("totalMarketValue")));
                        liabilityCharts.put(chartJson);
                    } else {
                        JSONObject chartJson = new JSONObject();
                        chartJson.put("label", securityType.getString("securityType"));
                        chartJson.put("value", Math.abs(securityType.getInt("totalMarketValue")));
                        assetCharts.put(chartJson);
                    }
                }

                // Reached only after every entry parsed; one bad entry skips this callback
                // entirely.
                listener.onChartsLoaded(assetCharts, liabilityCharts);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
