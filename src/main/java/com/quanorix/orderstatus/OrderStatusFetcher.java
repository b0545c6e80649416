package com.quanorix.orderstatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.GsonBuilder;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;
import com.quanorix.util.BaseContext;

/**
 * Turns a filter selection into an order-status request. It normalizes the response, then hands
 * symbols and orders to the OrderLoadCallback.
 */
public class OrderStatusFetcher implements OrderFilterListener, JsonCallback {

    private OrderLoadCallback callback;
    /**
     * Time of the last order handled in the loop. The first order of every response is always
     * expanded, since no dates have been seen yet, so a value left from an earlier response is
     * never compared.
     */
    String previousTime = "";

    OrderStatusFetcher(OrderLoadCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(String message) {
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
        headers.put("idp-auth-token", userName);


        String url = BaseContext.serverUrl() + "wsengine/orderstatus/" + account + "/" + status + "/All?symbol=" + symbol + "&version=v2";

        // The "Get_Order_Status" key routes the reply to onSuccessWithKey.
        // OrderStatusFilterFragment cancels requests under the same key when it is destroyed.
        ApiClient2.getInstance().postRequest(url, 0, null, headers, this, "Get_Order_Status");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onSuccessWithKey(JSONObject jsonObject, String key) {
        if(key.equals("Get_Order_Status")){
            try {
                OrderStatusResponse orderStatusResponse = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderStatusResponse.class);
                ArrayList<OrderStatus> normalizedOrders = new ArrayList<OrderStatus>();
                // Slot 0 holds "ALL" and order i's symbol goes to slot i + 1, so the array is one
                // longer than the order list. Duplicate symbols are kept.
                String[] symbols = new String[orderStatusResponse.getOrders().size() + 1];
                symbols[0] = "ALL";
                ArrayList<String> uniqueDates = new ArrayList<>();
                int index = 0;
                while (index < orderStatusResponse.getOrders().size()) {
                    boolean isExpanded = false;
                    OrderStatus orderStatus = orderStatusResponse.getOrders().get(index);
                    if (!FormatUtils.isNullOrEmpty(orderStatus.getOrderDateTime())) {
                        String serverDate = orderStatus.getOrderDateTime();
                        orderStatus.setOrderDate(FormatUtils.convertUtcToTime(serverDate.replace("T", " ")));
                        orderStatus.setOrderDateTime(FormatUtils.convertUtcToEasternDate(serverDate));

                        // The first order seen for each Eastern date is expanded and starts a
                        // group; later orders on that date are not. Orders without a date are
                        // always expanded.
                        if (uniqueDates.contains(orderStatus.getOrderDateTime())) {
                            // Order found for this date
                            orderStatus.setExpanded(false);
                        } else {
                            // There were no order for this date
                            orderStatus.setExpanded(true);
                            isExpanded = true;
                        }

                        if (!uniqueDates.contains(orderStatus.getOrderDateTime())) {
                            uniqueDates.add(orderStatus.getOrderDateTime());
                        }

                    } else {
                        orderStatus.setOrderDate("");
                        isExpanded = true;
                    }

                    if (orderStatus.getPastOrderStatus() != null) {
                        for (int i = 0; i < orderStatus.getPastOrderStatus().size(); i++) {
                            OrderStatus pastOrderModel = orderStatus.getPastOrderStatus().get(i);
                            if (!FormatUtils.isNullOrEmpty(pastOrderModel.getOrderDateTime())) {
                                String pastOrderDate = pastOrderModel.getOrderDateTime();
                                pastOrderModel.setOrderDate(FormatUtils.convertUtcToTime(pastOrderDate.replace("T", " ")));
                                pastOrderModel.setOrderDateTime(FormatUtils.convertUtcToEasternDate(pastOrderDate));
                            } else {
                                pastOrderModel.setOrderDate("");
                            }
                        }
                    }

                    if (isExpanded) {
                        normalizedOrders.add(orderStatus);
                        previousTime = orderStatus.getOrderDate();
                    } else {
                        // Both values must be HH:mm:ss text. Any parse failure lands in the catch
                        // below and ends the whole load with "Error parsing data".
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

                        Date firstTime = formatter.parse(orderStatus.getOrderDate());
                        Date secondTime = formatter.parse(previousTime);

                        // normalizedOrders holds exactly index entries here, and index is at least
                        // 1. So add(index) appends, and add(index - 1) places this order before
                        // the previous one.
                        if (firstTime.compareTo(secondTime) > 0) {
                            normalizedOrders.add(index - 1, orderStatus);
                        } else {
                            normalizedOrders.add(index, orderStatus);
                        }
                        previousTime = orderStatus.getOrderDate();
                    }

                    index++;

                    symbols[index] = orderStatus.getSymbol();
                }

                // The final order is the reverse of OrderStatus's natural ordering. The sort is
                // stable, so equal orders keep the order built above.
                Collections.sort(normalizedOrders, Collections.reverseOrder());
                // Symbols are delivered before orders; OrderStatusFragment relies on this when
                // showOrders builds the symbol search.
                callback.onSymbolsLoaded(symbols);
                callback.onOrdersLoaded(normalizedOrders);
            }catch (Exception e){
                e.printStackTrace();
                callback.onError("Error parsing data");
            }
        }else if(key.equals("GET_SYMBOLS")){
        }
    }
}
