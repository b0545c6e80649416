/*
 * Requests a list of positions from the server and turns the JSON reply into HoldingItem objects
 * for a PositionsCallback. onFundAdjusted builds the URL and sends a GET through ApiClient2 with
 * this object as the callback. onSuccessWithKey then branches on the key. Under Get_Holdings, each
 * data element becomes one HoldingItem, and the full list goes to onPositionsLoaded only after
 * every element parses; any JSONException drops the whole list and sends a message instead.
 * Failures reported by the client are also passed on as messages.
 */
package com.quanorix.positions;

import android.net.Uri;

import com.android.volley.Request;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

class HoldingsFetcher implements AdjustFundListener, JsonCallback {
    /**
     * Receives every outcome: the holdings list, the symbol names, or a message text.
     */
    private PositionsCallback listener;

    HoldingsFetcher(PositionsCallback listener) {
        this.listener = listener;
    }

    /**
     * symbol is URL-encoded; the other values are concatenated as they are, so they must already
     * be URL-safe. Example:
     * account "123", posType 2, date "All", searchType "All" and symbol "IBM" give
     * position/123/2/All/All?symbol=IBM&heldAway=<accountType>.
     */
    @Override
    public void onFundAdjusted(long posType, String symbol, String accountType, String authToken, String loginName, String account,String date,String searchType) {
        Map<String, String> headers = new HashMap<>();
        // The token travels only in this header, not in the URL.
        headers.put("idp-auth-token", authToken);
        String url = BaseContext.serverUrl() + "wsengine/position/" + account + "/" + posType + "/"+date+"/"+searchType+"?symbol=" + Uri.encode(symbol) + "&" +
                "heldAway=" + accountType;
        // The tag Get_Holdings is the same text onSuccessWithKey checks for, and equals is
        // case-sensitive, so the two spellings must match exactly.
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, headers, this, "Get_Holdings");
    }

    @Override
    public void onFailure(String message) {
        // The client's message is passed on unchanged.
        listener.onMessage(message);

    }

    @Override
    public void onSuccess(JSONObject object) {

    }

    @Override
    public void onSuccessWithKey(JSONObject object, String key) {
        if (key.equals("Get_Holdings")) {
            try {
                ArrayList<HoldingItem> holdingItemArrayList = new ArrayList<>();
                // A reply without a data array throws here and ends in the "Error parsing data"
                // message.
                JSONArray dataArray = object
                        .getJSONArray("data");

                // Keys read with getString, getDouble or getInt are required. If one is missing in
                // any element, the call throws and no partial list is sent.
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObj = dataArray.getJSONObject(i);
                    HoldingItem holdingItem = new HoldingItem();
                    // isNull is true both when gainLossData is missing and when it is JSON null,
                    // and in either case the item's gainLoss stays null.
                    if (!dataObj.isNull("gainLossData")) {
                        GainLossData gainLossData = new GainLossData();
                        JSONObject gainLossObj = dataObj
                                .getJSONObject("gainLossData");

                        // Each inner value is optional; a null or missing value gives 0.0 or an
                        // empty string.
                        gainLossData.setOpenUnitCost(gainLossObj.isNull("openUnitCost") ? 0.0 : gainLossObj.getDouble("openUnitCost"));
                        gainLossData.setCostAmt(gainLossObj.isNull("costAmt") ? "" : gainLossObj.getString("costAmt"));
                        gainLossData.setGainLossValue(gainLossObj.isNull("gainLossValue") ? "" : gainLossObj.getString("gainLossValue"));
                        gainLossData.setGainLossPercent(gainLossObj.isNull("gainLossPercent") ? "" : gainLossObj.getString("gainLossPercent"));
                        holdingItem.setGainLoss(gainLossData);
                    }

                    // todayGLValue is read again below for todayGLValueAmount, so both fields get
                    // this number.
                    holdingItem.setTodayGLValue(dataObj.getDouble("todayGLValue"));
                    holdingItem.setMarketValue(dataObj.getDouble("marketValue"));
                    holdingItem.setPrice(dataObj.getDouble("price"));
                    holdingItem.setQuantity(dataObj.getDouble("quantity"));
                    // currency and startDayValue are dropped by HoldingItem but still required
                    // here, because getString and getDouble throw when the key is missing.
                    holdingItem.setSecurityType(dataObj.getString("securityType"));
                    holdingItem.setCouponRate(dataObj.getString("couponRate"));
                    holdingItem.setYieldToMaturity(dataObj.getString("yieldToMaturity"));
                    holdingItem.setCallDate(dataObj.getString("callDate"));
                    holdingItem.setMaturityDate(dataObj.getString("maturityDate"));
                    holdingItem.setTaxable(dataObj.getString("taxable"));
                    holdingItem.setBondAge(dataObj.getString("bondAge"));
                    holdingItem.setYearHigh(dataObj.getString("yearHigh"));
                    holdingItem.setYearLow(dataObj.getString("yearLow"));
                    holdingItem.setLocation(dataObj.getString("location"));
                    holdingItem.setRatingMoody(dataObj.getString("ratingMoody"));
                    holdingItem.setPrerefundDate(dataObj
                            .getString("prerefundDate"));
                    holdingItem.setRatingSP(dataObj.getString("ratingSP"));
                    holdingItem.setHeldAway(dataObj.getString("heldAway"));
                    holdingItem.setFreeQuantity(dataObj
                            .getString("freeQuantity"));
                    holdingItem.setRestrictedQuantity(dataObj
                            .getString("restrictedQuantity"));
                    holdingItem.setSymbol(dataObj
                            .getString("symbol"));
                    holdingItem.setAccountType(dataObj
                            .getString("accountType"));
                    holdingItem.setPorfolioPercentage((dataObj
                            .getDouble("porfolioPercentage")));
                    holdingItem.setDescription(dataObj
                            .getString("description"));
                    holdingItem.setCurrency(dataObj
                            .getString("currency"));
                    // Unlike the other numbers, this one is optional; when
                    // FormatUtils.jsonHasValue rejects it, the value is 0.00.
                    holdingItem.setLastCloseMarketValue(FormatUtils.jsonHasValue(dataObj, "lastCloseMarketValue") ? dataObj.getDouble("lastCloseMarketValue") : 0.00);
                    holdingItem.setStartDayValue(dataObj
                            .getDouble("startDayValue"));
                    holdingItem.setTodayGL(dataObj.getDouble("todayGL"));
                    holdingItem.setTodayGLValueAmount(dataObj.getDouble("todayGLValue"));
                    holdingItem.setAccountNumber(dataObj.getString("accountNumber"));
                    holdingItem.setFplQuantity(dataObj.getString("fplQuantity"));
                    // getInt truncates a fractional number, so 2.9 becomes 2.
                    holdingItem.setType(dataObj.getInt("type"));
                    holdingItemArrayList.add(holdingItem);
                }
                // Called once, after the loop, with the items in the reply's order; an empty data
                // array gives an empty list.
                listener.onPositionsLoaded(holdingItemArrayList);
            } catch (JSONException e) {
                e.printStackTrace();
                // The listener gets a fixed message, not the exception text.
                listener.onMessage("Error parsing data");
            }


        } else if (key.equals("GET_SYMBOLS")) {
            try {
                String symbolsArray[];
                JSONArray dataArray = object
                        .getJSONArray("symbols");
                symbolsArray = new String[dataArray.length()];
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    symbolsArray[i] = dataObj.getString("name");
                }
                listener.onErrors(symbolsArray);
            } catch (JSONException e) {
                // In this branch a parse failure is only printed, and the listener is not called.
                e.printStackTrace();
            }

        }
    }
}
