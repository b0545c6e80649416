/*
 * Receives the outcome of an income fetch: the two lists of rows with the overall total, or an
 * error message.
 */
package com.quanorix.income;

import java.util.ArrayList;

public interface IncomeCallback {
     void onIncomeLoaded(ArrayList<IncomeEntry> items, ArrayList<IncomeEntry> summaryItems, String total);

     void onError(String message);
}
