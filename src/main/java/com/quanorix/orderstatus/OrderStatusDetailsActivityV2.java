/*
 * Shows the summary of one OrderStatus together with a live quote for its symbol. onCreate binds
 * the order passed by the list screens and shows the market value and exchange rate rows only for
 * executed orders. It then sends a GET quote request tagged "GET_QUOTES", with the user name as
 * the idp-auth-token header, and onRefresh repeats that request while the progress dialog is
 * shown. onSuccessWithKey parses the reply into a Quote, stamps the current time and binds it.
 * onFailure closes the dialog and shows the error text.
 */
package com.quanorix.orderstatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.quanorix.binding.OrderSummaryBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;
import com.quanorix.util.OrderState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class OrderStatusDetailsActivityV2 extends BaseActivity implements JsonCallback {

    private OrderSummaryBinding binding;
    private String userName;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_status_details_v);
        // Reads the "order_status_detail" key that MultiExecutedOrderActivity and
        // OrderStatusInnerListActivity write; a missing extras bundle or a missing key fails here.
        OrderStatus orderDetails = (OrderStatus) getIntent().getExtras().getSerializable("order_status_detail");
        getIntent().getExtras().getString("account");
        userName = getIntent().getExtras().getString("user_name");
        binding.setSummary(orderDetails);
        // The two rows are shown only when the status equals OrderState.Executed.name(); any other
        // status hides them with GONE, so they take no layout space.
        if(orderDetails.getStatus().equals(OrderState.Executed.name())) {
            binding.marketValueText.setVisibility(View.VISIBLE);
            binding.exchangeRateText.setVisibility(View.VISIBLE);
        } else {
            binding.marketValueText.setVisibility(View.GONE);
            binding.exchangeRateText.setVisibility(View.GONE);
        }
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The tag "GET_QUOTES" routes the reply to the quote parser in onSuccessWithKey.
        String exeQuoteQuery = BaseContext.serverUrl() + "wsengine/quote/?symbols="+orderDetails.getSymbol();
        Map<String,String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);
        ApiClient2.getInstance().postRequest(exeQuoteQuery,
                Request.Method.GET, null, headers,this, "GET_QUOTES");
        progressDialog = FormatUtils.createProgressDialog(this,"Loading...");
    }

    public void onRefresh(View v) {
        // Reads the order again from the Intent, so a refresh always asks for the same symbol as
        // the first load.
        OrderStatus orderDetails = (OrderStatus)getIntent().getExtras().getSerializable("order_status_detail");
        String exeQuoteQuery = BaseContext.serverUrl() + "wsengine/quote/?symbols="+orderDetails.getSymbol();
        Map<String,String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);
        progressDialog.show();
        ApiClient2.getInstance().postRequest(exeQuoteQuery,
                Request.Method.GET, null, headers,this, "GET_QUOTES");

    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onSuccessWithKey(JSONObject response, String key) {
        // Dismissed before the switch, so even a key with no matching case closes the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        switch (key) {
            case "GET_QUOTES": {
                try {
                    Quote quote = new Quote();
                    // Only element 0 of quoteData is read; an empty array, a missing key or a
                    // non-numeric field throws JSONException, and then nothing below runs.
                    JSONArray quoteData = response.getJSONArray("quoteData");
                    JSONObject data = quoteData.getJSONObject(0);
                    quote.ask = data.getDouble("ask");
                    quote.bid = data.getDouble("bid");
                    quote.high = data.getDouble("high");
                    quote.low = data.getDouble("low");
                    data.getString("securityType");
                    data.getString("ask");
                    quote.shortName = data.getString("shortName");

                    // Last price, change and long name come from the first entry of a separate
                    // "data" array.
                    JSONArray jsonArray = response.getJSONArray("data");
                    JSONObject data1 = jsonArray.getJSONObject(0);
                    quote.longName = data1.getString("longName");
                    quote.last = data1.getDouble("last");
                    quote.change = data1.getDouble("change");
                    quote.changePercent = data1.getDouble("changePercent");

                    Calendar tc = Calendar.getInstance();
                    // The time is formatted in the device's default locale and time zone as
                    // hour:minute with AM/PM and zone, then month/day/year.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a z, MM/dd/yyyy");
                    Date curTime = new Date(tc.getTimeInMillis());
                    String s = simpleDateFormat.format(curTime);
                    binding.timestampText.setText(String.format("As of %s", s));
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    binding.setOrderItem(quote);



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            break;
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The raw errorResponse string is shown as a long toast after the dialog closes.
        Toast.makeText(this,errorResponse,Toast.LENGTH_LONG).show();
    }
}
