/*
 * Implemented by the screen that shows portfolio data; PortfolioPresenter forwards each loader
 * result or error to it, and calls onRequestFinished once a fetch has been started.
 */
package com.quanorix.model;

import java.util.ArrayList;

import org.json.JSONArray;

public interface PortfolioCallback {
    void onError(String errorMessage);
    void onRequestFinished();
    void onAccountSummary(String name, String accountNumber, AccountSummary summary);
    void onPortfolioDataLoaded(ArrayList<AccountSummary> accounts, JSONArray chartsData, String portfolioTotal, String todaysChange);
    void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts);
}
