package com.quanorix.positions;

/**
 * Starts a holdings request; results come back through PositionsCallback rather than being
 * returned.
 */
public interface AdjustFundListener {
    void onFundAdjusted(long posType, String symbol, String accountType, String userName, String loginName, String account, String date, String searchType);
}
