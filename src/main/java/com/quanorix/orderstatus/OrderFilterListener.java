/*
 * Callback that receives a chosen symbol, filter, date range and date.
 */
package com.quanorix.orderstatus;

public interface OrderFilterListener {
    void onOrderFilterSelected(String symbol, String filter, String startDate, String endDate,String date);
}
