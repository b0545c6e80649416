package com.quanorix.watchlist;

/**
 * One row of the older watchlist layout (row_watchlist): a symbol with its price text, its change
 * and two percents.
 */
public class WatchlistItem {
    public String symbol;
    public String price;
    public double change;
    public double percent;
    public double changePercent;
}
