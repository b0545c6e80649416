/*
 * Callback for loaded orders, loaded symbol names, or an error message.
 */
package com.quanorix.orderstatus;

import java.util.ArrayList;

public interface OrderLoadCallback {

    void onOrdersLoaded(ArrayList<OrderStatus> dataSourceList);
    void onSymbolsLoaded(String[] symbols);
    void onError(String errorMessage);
}
