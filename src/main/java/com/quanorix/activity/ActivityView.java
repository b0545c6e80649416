/*
 * Declares what the activity screen shows: progress, items, filter options or an error.
 */
package com.quanorix.activity;

import java.util.ArrayList;

public interface ActivityView {
    void showLoading();
    void showActivities(ArrayList<ActivityItem> items);
    void showFilterOptions(String[] filters);
    void showError(String message);
}
