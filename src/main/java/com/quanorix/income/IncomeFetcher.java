/*
 * Starts an income load; implementations report results through IncomeCallback rather than
 * returning them.
 */
package com.quanorix.income;

public interface IncomeFetcher {
      void fetchIncome(String key, String userName, String account, String yearFilter);
}
