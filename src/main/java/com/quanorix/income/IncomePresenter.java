/*
 * Sits between the view and the request: loadIncome starts a fetch and shows loading, and the
 * IncomeCallback methods hand results or errors straight back to the view.
 */
package com.quanorix.income;

import java.util.ArrayList;

class IncomePresenter implements IncomeCallback {
    private IncomeView view;

    private IncomeFetcher fetcher;


    IncomePresenter(IncomeView view) {
        this.view = view;
        // Each presenter owns one IncomeRequest, which reports back to this presenter.
        fetcher = new IncomeRequest(this);
    }

    @Override
    public void onIncomeLoaded(ArrayList<IncomeEntry> items, ArrayList<IncomeEntry> summaryItems, String total) {
        view.showIncome(items, summaryItems, total);
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }

    public void loadIncome(String authKey, String key, String account, String year) {
        fetcher.fetchIncome(authKey, key, account, year);
        view.showLoading();
    }
}
