/*
 * Declares the activity screen's presenter: one call starts a dated, filtered load, and three
 * others carry back items, filter names or a message.
 */
package com.quanorix.activity;

import java.util.ArrayList;

public interface ActivityPresenter {
    void loadActivities(String startDate, String endDate, long timestamp, String filterCategory, String userName, String loginName, String accountName, ArrayList<String> selectedAccountNum, int periodType) ;
    void onActivitiesLoaded(ArrayList<ActivityItem> items);
    void onFiltersLoaded(String[] filters);
    void showMessage(String message);
}
