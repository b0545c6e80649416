/*
 * Declares one fetch call that takes a date range, filters, names, account numbers and a period
 * type.
 */
package com.quanorix.activity;

import java.util.ArrayList;

public interface ActivityFetcher {
    void fetch(String startDate, String endDate, long timestamp, String filterCategory, String userName, String loginName, String accountName, ArrayList<String> selectedAccountNum, int periodType);
}
