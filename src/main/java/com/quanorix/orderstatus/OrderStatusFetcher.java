/*
 * Requests the order list for one account, status and symbol from the server and turns the JSON
 * answer into sorted, grouped orders for the callback. onOrderFilterSelected starts a GET tagged
 * "Get_Order_Status"; the answer arrives in onSuccessWithKey and failures in onFailure. Each order
 * and each of its past orders gets an epoch-seconds sortKey and converted date strings. The list
 * is then sorted newest first, and the first order of each date is marked expanded. The callback
 * gets the symbols and then the orders, or an error.
 */
package com.quanorix.orderstatus;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.google.gson.GsonBuilder;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;
import com.quanorix.util.BaseContext;

public class OrderStatusFetcher implements OrderFilterListener, JsonCallback {

    private OrderLoadCallback callback;

    OrderStatusFetcher(OrderLoadCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
        // Request failures go to the callback's onError with the message unchanged.
        callback.onError(message);
    }

    @Override
    public void onOrderFilterSelected(String userName, String loginName, String account, String status, String symbol) {

        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("account_id", "");
        jsonParams.put("user_id", "");
        jsonParams.put("symbol", "");
        jsonParams.put("filter_id", "");

        Map<String, String> headers = new HashMap<>();
        // The userName argument is sent as the value of the idp-auth-token header.
        headers.put("idp-auth-token", userName);


        // Status and symbol are URI-encoded and account is not: account A1, status "Pending
        // Cancel" and symbol "All" give
        // .../wsengine/orderstatus/A1/Pending%20Cancel/All?symbol=All&version=v2.
        String url = BaseContext.serverUrl() + "wsengine/orderstatus/" + account + "/" + Uri.encode(status) + "/All?symbol=" + Uri.encode(symbol) + "&version=v2";

        // The key comes back to onSuccessWithKey to choose the parser, and the filter fragment
        // cancels requests by the same key.
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, headers, this, "Get_Order_Status");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onSuccessWithKey(JSONObject jsonObject, String key) {
        if(key.equals("Get_Order_Status")){
            try {
                // Gson fills OrderStatusResponse from the reply's "data" array.
                OrderStatusResponse orderStatusResponse = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderStatusResponse.class);
                ArrayList<OrderStatus> normalizedOrders = new ArrayList<OrderStatus>();
                // One slot per order plus "ALL" at index 0. Duplicate symbols are kept here.
                String[] symbols = new String[orderStatusResponse.getOrders().size() + 1];
                symbols[0] = "ALL";
                ArrayList<String> uniqueDates = new ArrayList<>();
                // Server timestamps; each order's sortKey is its time in seconds, so the sort below
                // orders the list newest first.
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                int index = 0;
                while (index < orderStatusResponse.getOrders().size()) {
                    OrderStatus orderStatus = orderStatusResponse.getOrders().get(index);
                    if (!FormatUtils.isNullOrEmpty(orderStatus.getOrderDateTime())) {
                        String serverDate = orderStatus.getOrderDateTime();
                        // The text must match the whole pattern, milliseconds and zone offset
                        // included. A mismatch throws ParseException, which ends the whole parse
                        // in the catch below.
                        orderStatus.sortKey = serverFormat.parse(serverDate).getTime() / 1000;
                        orderStatus.setOrderDate(FormatUtils.convertUtcToTime(serverDate.replace("T", " ")));
                        // orderDateTime is overwritten with the Eastern date, and that date is
                        // what the grouping after the sort compares.
                        orderStatus.setOrderDateTime(FormatUtils.convertUtcToEasternDate(serverDate));
                    } else {
                        // An order without a time gets an empty display date, and no sortKey is
                        // computed for it.
                        orderStatus.setOrderDate("");
                    }

                    // Past orders get the same date treatment but are neither sorted nor grouped.
                    if (orderStatus.getPastOrderStatus() != null) {
                        for (int i = 0; i < orderStatus.getPastOrderStatus().size(); i++) {
                            OrderStatus pastOrderModel = orderStatus.getPastOrderStatus().get(i);
                            if (!FormatUtils.isNullOrEmpty(pastOrderModel.getOrderDateTime())) {
                                String pastOrderDate = pastOrderModel.getOrderDateTime();
                                pastOrderModel.sortKey = serverFormat.parse(pastOrderDate).getTime() / 1000;
                                pastOrderModel.setOrderDate(FormatUtils.convertUtcToTime(pastOrderDate.replace("T", " ")));
                                pastOrderModel.setOrderDateTime(FormatUtils.convertUtcToEasternDate(pastOrderDate));
                            } else {
                                pastOrderModel.setOrderDate("");
                            }
                        }
                    }

                    normalizedOrders.add(orderStatus);

                    index++;

                    // index is incremented first, so order i's symbol lands at symbols[i + 1];
                    // with two orders the array is {"ALL", s0, s1}.
                    symbols[index] = orderStatus.getSymbol();
                }

                // OrderStatus's natural ordering puts the larger sortKey, the newer order, first.
                // The sort is stable, so equal orders keep the response order.
                Collections.sort(normalizedOrders);
                // The first order of each Eastern date is expanded and starts that date's group;
                // later orders on that date are not.
                for (OrderStatus sortedOrder : normalizedOrders) {
                    // Dates D1, D1, D2 in sorted order give expanded true, false, true.
                    sortedOrder.setExpanded(!uniqueDates.contains(sortedOrder.getOrderDateTime()));
                    uniqueDates.add(sortedOrder.getOrderDateTime());
                }
                // Symbols go first because the view rebuilds its symbol suggestions while it shows
                // the orders.
                callback.onSymbolsLoaded(symbols);
                callback.onOrdersLoaded(normalizedOrders);
            }catch (Exception e){
                e.printStackTrace();
                // Any exception ends here, including the null list from a reply without "data".
                // The callback then gets no symbols or orders for this response.
                callback.onError("Error parsing data");
            }
        }else if(key.equals("GET_SYMBOLS")){
        }
    }
}
