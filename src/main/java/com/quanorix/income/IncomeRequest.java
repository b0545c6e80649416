/*
 * Fetches income data over HTTP through ApiClient2 and turns the JSON reply into IncomeEntry lists
 * for an IncomeCallback. fetchIncome builds the URL and tags the request Get_Income, and the reply
 * comes back in onSuccessWithKey. That method walks each data element's taxLots, splits the lots
 * by year into two lists and passes them with the top-level total to the callback. Request
 * failures and JSON errors both reach the callback as onError messages.
 */
package com.quanorix.income;

import com.android.volley.Request;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

class IncomeRequest implements JsonCallback, IncomeFetcher {
    private IncomeCallback callback;


    IncomeRequest(IncomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onError(errorMessage);
    }

    /**
     * Untagged replies are ignored; this class handles only the keyed callback.
     */
    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onSuccessWithKey(JSONObject response, String key) {
        // Only replies tagged Get_Income, the tag fetchIncome sends, are parsed; for any other key
        // no callback is made.
        if (key.equals("Get_Income")) {
            try {
                JSONArray array = response.getJSONArray("data");
                ArrayList<IncomeEntry> incomeEntries = new ArrayList<>();
                ArrayList<IncomeEntry> summaryEntries = new ArrayList<>();
                String total = response.getString("total");
                // Zero means no year has been seen yet; the first lot sets it, and after that it
                // never changes.
                int pastYear = 0;
                for (int index = 0; index < array.length(); index++) {
                    JSONObject jsonObject = (JSONObject) array.get(index);
                    JSONArray yearArray = jsonObject.getJSONArray("taxLots");
                    for (int innerIndex = 0; innerIndex < yearArray.length(); innerIndex++) {
                        JSONObject json = yearArray.getJSONObject(innerIndex);

                        // Lots of the first year seen go to the first list, all other years to the second
                        if(pastYear == 0 || pastYear == json.getInt("year")) {
                            IncomeEntry entry = new IncomeEntry();
                            entry.setBondInt(json.getString("bond_int"));
                            entry.setDiv(json.getString("div"));
                            entry.setMaturities(json.getString("maturities"));
                            entry.setMmfInt(json.getString("mmf_int"));
                            entry.setMonth(json.getString("month"));
                            entry.year = json.getString("year");
                            // The total comes from the outer data element, not the lot, so all
                            // lots under one element share it.
                            entry.total = ((JSONObject) array.get(index)).getString("total");
                            pastYear = Integer.parseInt(entry.year);
                            incomeEntries.add(entry);
                        } else {
                            IncomeEntry entry = new IncomeEntry();
                            entry.setBondInt(json.getString("bond_int"));
                            entry.setDiv(json.getString("div"));
                            entry.setMaturities(json.getString("maturities"));
                            entry.setMmfInt(json.getString("mmf_int"));
                            entry.setMonth(json.getString("month"));
                            entry.year = json.getString("year");
                            entry.total = ((JSONObject) array.get(index)).getString("total");
                            summaryEntries.add(entry);
                        }
                    }

                }
                callback.onIncomeLoaded(incomeEntries, summaryEntries, total);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError("Error parsing data");
            }
        }
    }

    @Override
    public void fetchIncome(String authKey, String key, String accountNumber, String year) {
        Map<String, String> params = new HashMap<>();
        params.put("idp-auth-token", authKey);
        // The first argument is sent under idp-auth-token. Example: year "All" and account "123"
        // give serverUrl + "wsengine/taxLot/cashflow/All/123/All".
        String url = BaseContext.serverUrl() + "wsengine/taxLot/cashflow/" + year + "/" + accountNumber + "/All";
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, params, this, "Get_Income");
    }

}
