/*
 * What IncomePresenter calls on its view: show loading, show the parsed rows and total, or show an
 * error.
 */
package com.quanorix.income;

import java.util.ArrayList;

public interface IncomeView {
     void showLoading();

     void showIncome(ArrayList<IncomeEntry> items, ArrayList<IncomeEntry> summaryItems, String total);

     void showError(String message);
}
