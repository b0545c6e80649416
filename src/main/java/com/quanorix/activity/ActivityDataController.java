/*
 * Connects an activity view to a fetcher. The constructor builds an ActivityDataFetcher that
 * reports back through this presenter, and loadActivities forwards every filter argument to it.
 * The fetcher's rows, filter lists and messages are handed straight to the view.
 */
package com.quanorix.activity;

import java.util.ArrayList;

class ActivityDataController implements ActivityPresenter {
    private ActivityFetcher fetcher;
    private ActivityView view;

    ActivityDataController(ActivityView view) {
        this.view = view;
        // Passing this makes the controller the fetcher's callback target, so results come back
        // through onActivitiesLoaded, onFiltersLoaded and showMessage.
        this.fetcher = new ActivityDataFetcher(this);
    }

    @Override
    public void showMessage(String message) {
        this.view.showError(message);
    }

    @Override
    public void loadActivities(String clearingFirm,
                               String accountNumber,
                               long type,
                               String symbol,
                               String authToken,
                               String idpuserName,
                               String singleGroupId,
                               ArrayList<String> transactionType,
                               int dateType) {
        this.fetcher.fetch(clearingFirm, accountNumber, type, symbol, authToken, idpuserName, singleGroupId, transactionType, dateType);
        // Loading is shown only after fetch has returned.
        this.view.showLoading();
    }

    @Override
    public void onActivitiesLoaded(ArrayList<ActivityItem> activities) {
        this.view.showActivities(activities);
    }

    @Override
    public void onFiltersLoaded(String[] filters) {
        this.view.showFilterOptions(filters);
    }
}
