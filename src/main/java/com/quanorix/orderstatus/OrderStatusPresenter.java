/*
 * Connects the order view to OrderStatusFetcher: requests go to the fetcher, and each fetcher
 * callback is forwarded to the matching view method.
 */
package com.quanorix.orderstatus;

import java.util.ArrayList;

public class OrderStatusPresenter implements OrderLoadCallback {

    private OrderStatusView view;
    private OrderFilterListener service;

    public OrderStatusPresenter(OrderStatusView view){
        this.view = view;
        service = new OrderStatusFetcher(this);
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }

    public void fetchOrderStatus(String userName, String loginName, String account, String status, String symbol){
        // The request is started before showLoading runs for it.
        service.onOrderFilterSelected(userName, loginName, account, status, symbol);
        view.showLoading();
    }

    @Override
    public void onOrdersLoaded(ArrayList<OrderStatus> orders) {
        view.showOrders(orders);
    }

    @Override
    public void onSymbolsLoaded(String[] symbols) {
        view.showSymbols(symbols);
    }
}
