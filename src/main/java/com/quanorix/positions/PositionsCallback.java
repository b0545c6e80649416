package com.quanorix.positions;

import java.util.ArrayList;

/**
 * Presenter contract: the fragment starts holdings loads through it, and HoldingsFetcher reports
 * the holdings, a message or the symbol list back to it.
 */
public interface PositionsCallback {
    void onFundAdjusted(long posType, String symbol, String accountType, String userName, String loginName, String account, String date, String searchType);

    void onMessage(String message);

    void onPositionsLoaded(ArrayList<HoldingItem> positions);

    void onErrors(String[] messages);
}
