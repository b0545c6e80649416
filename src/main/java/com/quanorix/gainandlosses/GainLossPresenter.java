/*
 * Connects a GainLossListView to a GainLossResponseParser it creates for itself: loadGainLosses
 * forwards the filter values to the parser and clears the view, and the parser calls back through
 * the GainLossView methods, which pass entries or error text straight to the view.
 */
package com.quanorix.gainandlosses;

import java.util.ArrayList;

class GainLossPresenter implements GainLossView {

    private FiltersListener requester;
    private GainLossListView view;

    GainLossPresenter(GainLossListView view) {
        this.view = view;
        requester = new GainLossResponseParser(this);
    }

    @Override
    public void showDetail(GainLossEntry entry) {
        view.addEntry(entry);
    }

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    public void loadGainLosses(String authToken, String accountId, String startdate, String endDate, String symbol, boolean unreal, boolean isSingleGroup){
        requester.onFiltersApplied(authToken, accountId, startdate, endDate, symbol, unreal, isSingleGroup);
        view.clear();
    }

    @Override
    public void showEntries(ArrayList<GainLossEntry> entries) {
        view.addEntries(entries);
    }
}
