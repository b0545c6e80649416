/*
 * Shows the details of one order together with a live quote for its symbol. onCreate binds the
 * OrderDetails taken from the Intent and sends a GET quote request tagged "GET_QUOTES", with the
 * user name as the idp-auth-token header. onRefresh sends the same request again while showing the
 * progress dialog. The reply arrives in onSuccessWithKey, which copies the first entries of two
 * response arrays into a Quote, stamps the current time and binds it; onFailure only dismisses the
 * dialog.
 */
package com.quanorix.orderstatus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.quanorix.binding.ActivityOrderStatusDetailsBinding;
import com.quanorix.mobile.R;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.BaseActivity;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

public class OrderStatusDetailsActivity extends BaseActivity implements JsonCallback {

    private ActivityOrderStatusDetailsBinding binding;
    private String userName;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_status_details);
        // The extras must hold a Serializable OrderDetails under "order_status"; onRefresh reads
        // it again from the same Intent instead of keeping it in a field.
        OrderDetails orderDetails = (OrderDetails)getIntent().getExtras().getSerializable("order_status");
        getIntent().getExtras().getString("account");
        userName = getIntent().getExtras().getString("user_name");
        binding.setOrderStatus(orderDetails);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is tagged "GET_QUOTES", and onSuccessWithKey uses that tag to choose the
        // parser.
        String exeQuoteQuery = BaseContext.serverUrl() + "wsengine/quote/?symbols="+orderDetails.getSymbol();
        Map<String,String> headers = new HashMap<>();
        headers.put("idp-auth-token", userName);
        ApiClient2.getInstance().postRequest(exeQuoteQuery,
                Request.Method.GET, null, headers,this, "GET_QUOTES");
        progressDialog = FormatUtils.createProgressDialog(this,"Loading...");
    }

    /**
     * Rebuilds the same URL and header from the Intent and userName, so a refresh always asks for
     * the quote of this order's symbol.
     */
    public void onRefresh(View v) {
        OrderDetails orderDetails = (OrderDetails)getIntent().getExtras().getSerializable("order_status");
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
        // The dialog is dismissed first for any key, so it also closes for keys the switch does
        // not handle.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        switch (key) {
            case "GET_QUOTES": {
                try {
                    Quote quote = new Quote();
                    // A missing key, a non-numeric value or an empty array makes the org.json
                    // getters throw JSONException, and then neither the timestamp nor the bound
                    // quote is updated.
                    JSONArray quoteData = response.getJSONArray("quoteData");
                    JSONObject data = quoteData.getJSONObject(0);
                    quote.ask = data.getDouble("ask");
                    quote.bid = data.getDouble("bid");
                    quote.high = data.getDouble("high");
                    quote.low = data.getDouble("low");
                    data.getString("securityType");
                    data.getString("ask");
                    quote.shortName = data.getString("shortName");

                    // Name and price-change fields come from the first entry of a separate "data"
                    // array, not from quoteData.
                    JSONArray jsonArray = response.getJSONArray("data");
                    JSONObject data1 = jsonArray.getJSONObject(0);
                    quote.longName = data1.getString("longName");
                    quote.last = data1.getDouble("last");
                    quote.change = data1.getDouble("change");
                    quote.changePercent = data1.getDouble("changePercent");

                    Calendar tc = Calendar.getInstance();
                    // The pattern gives 12-hour time with an AM/PM marker and time zone, then
                    // month/day/year, in the device's default locale and zone; it records when the
                    // reply arrived, not a time sent by the server.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a z, MM/dd/yyyy");
                    Date curTime = new Date(tc.getTimeInMillis());
                    String s = simpleDateFormat.format(curTime);
                    binding.timestampText.setText(String.format("As of %s", s));
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    binding.setOrderTotals(quote);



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
    }
}
