/*
 * Callback receiving every chosen filter value at once when filters are applied.
 */
package com.quanorix.gainandlosses;

public interface FiltersListener {
    void onFiltersApplied(String startDate, String endDate, String symbol, String securityType, String term, boolean includeWashSales, boolean includeMissingCostBasis);
}
