/*
 * Shows one order notification in detail. onCreate reads the NotificationItem from the intent,
 * builds a title from its details text and requests the order statuses for the notification's
 * account. The response is searched for the order whose tracking number equals the notification's
 * sourceId; that order is bound and revealed, and its symbol is used to request a quote. Both
 * answers arrive in onSuccessWithKey and are told apart by the keys GET_ORDER_STATUS and
 * GET_QUOTES. A failure shows a refresh dialog that is handed this activity, whose refresh()
 * repeats the order status request.
 */
package com.quanorix.notifications;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.quanorix.binding.OrderDetailBinding;
import com.quanorix.orderstatus.OrderStatusItem;
import com.quanorix.orderstatus.Quote;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.OrderState;
import com.quanorix.mobile.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class NotificationDetailActivity extends BaseActivity implements com.quanorix.util.JsonCallback, Refreshable {

    private NotificationItem notificationItem;
    /**
     * authToken holds the intent's user_name extra and is sent as the idp-auth-token header on
     * both requests.
     */
    private String authToken,accountId;
    private ProgressDialog progressDialog;
    private OrderDetailBinding binding;
    /**
     * Set only when a matching order is found; fetchQuotes and onRefresh use it.
     */
    private String symbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        notificationItem = (NotificationItem) getIntent().getExtras().getSerializable("notification_item");
        // The detail part stays hidden until a matching order has been bound.
        binding.contentLayout.setVisibility(View.INVISIBLE);

        accountId = notificationItem.accountNumber;

        authToken = getIntent().getExtras().getString("user_name");

        binding.backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        progressDialog = FormatUtils.createProgressDialog(this,"Loading...");
        progressDialog.show();

        binding.setNotification(notificationItem);

        try {
            // Details are split on commas: the second part gives the action and the third the
            // symbol. Example: "x, Action: BUY, Symbol: ABC" gives action "buy" and a symbol that
            // keeps its leading spaces, since only the action is trimmed. Null details or fewer
            // than three parts throw and fall back to "Account " plus the number.
            String[] parts = notificationItem.getDetails().split(",");
            String action = parts[1].replace("Action:","").toLowerCase().trim();
            String symbol_value = parts[2].replace("Symbol:","");
            StringBuilder sb = new StringBuilder();
            sb.append(FormatUtils.capitalizeWords(FormatUtils.describeTradeAction(action)));
            sb.append(" ").append(symbol_value).append(" - Account ").append(notificationItem.getAccountNumber());
            binding.titleText.setText(sb.toString());
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Account ").append(notificationItem.getAccountNumber());
            binding.titleText.setText(sb.toString());
        }


        binding.executePendingBindings();

        // The reply is a list of orders, which onSuccessWithKey searches for the notification's
        // order.
        String url = BaseContext.serverUrl() + "wsengine/orderstatus/"+accountId+"/All/All?symbol=All";
        Map<String, String> map = new HashMap<String, String>();
        map.put("idp-auth-token",authToken);
        ApiClient2.getInstance().postRequest(url,Request.Method.GET,null,map,this,"GET_ORDER_STATUS");

    }

    @Override
    public void onSuccessWithKey(JSONObject response, String key) {
        // The progress dialog is dismissed for either key, before parsing; the later quote request
        // does not show it again.
        progressDialog.dismiss();

        try {
        // Only the first entries of quoteData and data are read; any missing key throws
        // JSONException and ends in onFailure.
        if(key.equals("GET_QUOTES")) {

            Quote quoteData = new Quote();
            JSONObject data = response.getJSONArray("quoteData").getJSONObject(0);
            quoteData.ask = data.getDouble("ask");
            quoteData.bid = data.getDouble("bid");
            quoteData.high = data.getDouble("high");
            quoteData.low = data.getDouble("low");
            data.getString("securityType");
            data.getString("ask");
            quoteData.shortName = data.getString("shortName");

            JSONObject subdata = response.getJSONArray("data").getJSONObject(0);
            quoteData.longName = subdata.getString("longName");
            quoteData.last = subdata.getDouble("last");
            quoteData.change = subdata.getDouble("change");
            quoteData.changePercent = subdata.getDouble("changePercent");

            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a z, MM/dd/yyyy");
            String time = sdf.format(new Date(c.getTimeInMillis()));
            binding.setQuote(quoteData);

            progressDialog.dismiss();

        }
            else if(key.equals("GET_ORDER_STATUS")) {
            JSONArray dataArr = response.getJSONArray("data");
            ArrayList<OrderStatusItem> mCurrentList = new ArrayList<>();
            // Index 0 holds ALL and each order's description goes at c + 1, so the array has one
            // more slot than there are orders.
            String[] mActionTypeColorArr = new String[dataArr.length() + 1];
            mActionTypeColorArr[0] = "ALL";
            for (int c = 0; c < dataArr.length(); c++) {

                JSONObject object = dataArr.getJSONObject(c);
                OrderStatusItem order = new OrderStatusItem();
                order.setAction(FormatUtils.getJsonString(object, "action"));
                if (object.has("price")) {
                    // A price is kept only when the server sends it as a string; a numeric price
                    // leaves it unset.
                    if (object.get("price") instanceof String) {
                        order.setPrice(object.getString("price"));
                    }
                }
                if (object.has("quantity")) {
                    order.setQuantity(object.getInt("quantity"));
                }
                order.setDescription(FormatUtils.getJsonString(object, "description"));
                String status = FormatUtils.getJsonString(object, "status");
                // Keeps the first character and lowercases the rest, so EXECUTED becomes Executed.
                // An empty status throws StringIndexOutOfBoundsException, which the JSONException
                // handler does not catch.
                status = status.substring(0, 1) + status.substring(1).toLowerCase();
                order.setStatus(status);
                // The timeInForce and goodThroughDate set here are replaced further down, by tif
                // and by the trimmed goodThroughDate, or by empty strings.
                order.setTimeInForce(FormatUtils.getJsonString(object, "timeInForce"));
                order.setAccountType(FormatUtils.getJsonString(object, "accountType"));
                order.setOrderType(FormatUtils.getJsonString(object, "orderType"));
                order.setGoodThroughDate(FormatUtils.getJsonString(object, "goodThroughDate"));
                if (FormatUtils.jsonHasValue(object, "leaves")) {
                    double quantity = object.getDouble("leaves");
                }

                if (FormatUtils.jsonHasValue(object, "symbol")) {
                    order.setSymbol(object.getString("symbol"));
                }


                if (FormatUtils.jsonHasValue(object, "commission")) {
                    order.commission = object.getDouble("commission");
                } else {
                    order.commission = 0.0;
                }

                if (FormatUtils.jsonHasValue(object, "amount")) {
                    order.amount = object.getDouble("amount");
                } else {
                    order.amount = 0.0;
                }

                if (FormatUtils.jsonHasValue(object, "miscFee")) {
                    order.miscFee = object.getString("miscFee");
                } else {
                    order.miscFee = "0";
                }

                if (FormatUtils.jsonHasValue(object, "trackingNumber")) {
                    order.trackingNumber = object.getString("trackingNumber");
                } else {
                    order.trackingNumber = "";
                }

                if (FormatUtils.jsonHasValue(object, "tif")) {
                    order.setTimeInForce(object.getString("tif"));
                } else {
                    order.setTimeInForce("");
                }


                if (FormatUtils.jsonHasValue(object, "goodThroughDate")) {
                    String goodThroughDate = object.getString("goodThroughDate");
                    // Keeps the text before the first T, which is the date of a timestamp; a value
                    // without a T makes indexOf return -1, and substring then throws.
                    goodThroughDate = goodThroughDate.substring(0, goodThroughDate.indexOf("T"));
                    order.setGoodThroughDate(goodThroughDate);
                } else {
                    order.setGoodThroughDate("");
                }


                if (FormatUtils.jsonHasValue(object, "orderDate")) {
                    String orderDate =  object.getString("orderDate");
                    orderDate = orderDate.substring(0, orderDate.indexOf("T"));
                    order.setOrderDate(orderDate);
                } else {
                    order.setOrderDate("");
                }


                // Compares the raw status, not the recased one. The labels are set for every order
                // scanned, so they end up showing the state of the matched order, or of the last
                // order when none matches.
                if (object.getString("status").equals(OrderState.Executed.name())) {
                    binding.executedPriceLabel.setVisibility(View.VISIBLE);
                    binding.errorText.setVisibility(View.VISIBLE);
                } else {
                    binding.executedPriceLabel.setVisibility(View.GONE);
                    binding.errorText.setVisibility(View.GONE);
                }



                if (FormatUtils.jsonHasValue(object, "settlementDate")) {

                    String settlementDate = object.getString("settlementDate");
                    // Unlike the date fields above, split keeps a value without a T whole instead
                    // of throwing.
                    settlementDate = settlementDate.split("T")[0];
                    order.setSettlementDate(settlementDate);
                } else {
                    order.setSettlementDate("");
                }


                try {
                    if (FormatUtils.jsonHasValue(object, "fees")) {
                        order.setFees(object.getDouble("fees"));
                    } else {
                        order.setFees(0.0);
                    }
                } catch (Exception e) {
                    order.setFees(0.0);
                }

                mActionTypeColorArr[c + 1] = FormatUtils.getJsonString(object, "description");
                mCurrentList.add(order);

                // The first order whose trackingNumber equals the notification's sourceId is
                // bound, its quote is requested and the loop stops; with no match the content
                // stays hidden.
                if (FormatUtils.jsonHasValue(object, "trackingNumber") && notificationItem.sourceId.equals(object.getString("trackingNumber"))) {
                    symbol =  object.getString("symbol");
                    fetchQuotes(symbol);
                    binding.setOrderStatus(order);
                    // The order has loaded: the detail part hidden in onCreate is shown.
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    break;
                }

            }
        }

        }
        catch (JSONException je)
     {
         je.printStackTrace();
         // Parse errors take the same path as a failed request.
         onFailure(je.getMessage());
     }

    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(String errMsg) {
        progressDialog.dismiss();
        // This activity is passed both as the context and as the Refreshable whose refresh()
        // repeats the order request.
        FormatUtils.showRefreshDialog(this,this,
                getString(R.string.error_title),
                getString(R.string.erro_message));
    }

    /**
     * Requests the quote for one symbol under the key GET_QUOTES, with the same auth header.
     */
    private void fetchQuotes(String symbol) {
        String url = BaseContext.serverUrl() + "wsengine/quote/?symbols=" + symbol;
        Map<String, String> map = new HashMap<String, String>();
        map.put("idp-auth-token",authToken);
        ApiClient2.getInstance().postRequest(url,Request.Method.GET,null,map,this,"GET_QUOTES");
    }

    /**
     * symbol is null until an order has matched, and string concatenation then puts the text null
     * into the URL. The progress dialog is shown again and is dismissed by the reply.
     */
    public void onRefresh(View view) {
        fetchQuotes(symbol);
        progressDialog.show();
    }

    @Override
    public void refresh() {
        String url = BaseContext.serverUrl() + "wsengine/orderstatus/"+accountId+"/All/All?symbol=All";
        Map<String, String> map = new HashMap<String, String>();
        map.put("idp-auth-token",authToken);
        ApiClient2.getInstance().postRequest(url,Request.Method.GET,null,map,this,"GET_ORDER_STATUS");

    }
}
