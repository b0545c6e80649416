/*
 * View contract: show loading, an order list, symbol names or an error.
 */
package com.quanorix.orderstatus;

import java.util.ArrayList;

public interface OrderStatusView {
    void showLoading();
    void showOrders(ArrayList<OrderStatus> dataSourceList);
    void showSymbols(String[] symbols);
    void showError(String errorMessage);
}
