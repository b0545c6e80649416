/*
 * Sits between a screen and PortfolioDataLoader: it creates the loader with itself as listener,
 * starts fetches on request, and passes every result and error unchanged to the screen's
 * PortfolioCallback.
 */
package com.quanorix.model;

import java.util.ArrayList;

import org.json.JSONArray;

public class PortfolioPresenter implements PortfolioListener {
    private PortfolioCallback callback;
    private PortfolioFetcher fetcher;

    public PortfolioPresenter(PortfolioCallback callback) {
        this.callback = callback;
        fetcher = new PortfolioDataLoader(this);
    }

    @Override
    public void onError(String errorMessage) {
        callback.onError(errorMessage);
    }

    @Override
    public void onAccountSummary(String name, String accountNumber, AccountSummary summary) {
        callback.onAccountSummary(name, accountNumber, summary);
    }

    @Override
    public void loadPortfolio(String accountNumber, String region, String filter, String pattern, String key) {
        // onRequestFinished fires as soon as fetchPortfolio returns, once the requests have been
        // handed to ApiClient2, not when their responses arrive through the methods below.
        fetcher.fetchPortfolio(accountNumber, region, filter, pattern, key);
        callback.onRequestFinished();
    }

    @Override
    public void onPortfolioDataLoaded(ArrayList<AccountSummary> accounts, JSONArray chartsData, String portfolioTotal, String todaysChange) {
        callback.onPortfolioDataLoaded(accounts, chartsData, portfolioTotal, todaysChange);
    }

    @Override
    public void onChartsLoaded(JSONArray assetCharts, JSONArray liabilityCharts) {
        callback.onChartsLoaded(assetCharts, liabilityCharts);
    }
}
