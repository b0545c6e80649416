/*
 * Receives the loader's results and errors; PortfolioPresenter implements it, forwarding each
 * result to its PortfolioCallback, and its loadPortfolio starts a fetch.
 */
package com.quanorix.model;

import java.util.ArrayList;

import org.json.JSONArray;

public interface PortfolioListener {
    void onError(String errorMessage);
    void onAccountSummary(String name, String accountNumber, AccountSummary summary);
    void loadPortfolio(String accountNumber, String region, String filter, String pattern, String key);
    void onPortfolioDataLoaded(ArrayList<AccountSummary> accounts, JSONArray chartsData, String portfolioTotal, String todaysChange);
    void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts);

}
