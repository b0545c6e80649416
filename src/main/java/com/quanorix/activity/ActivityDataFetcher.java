/*
 * Builds and sends the activity request, then turns the JSON reply into list rows and a symbol
 * filter for the presenter. fetch posts the filters with the auth header and the tag
 * "Get_Activity_Data", passing this object as the callback, and onSuccessWithKey routes each reply
 * by its tag. Each row becomes an ActivityItem, and the rows are sorted and marked as date
 * headers. The presenter gets the filters first and then the rows, while parse failures reach it
 * only as a message.
 */
package com.quanorix.activity;

import com.android.volley.Request;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

class ActivityDataFetcher implements ActivityFetcher, JsonCallback{

    /**
     * Set once by the constructor; rows, filters and error messages are all reported through it.
     */
    private ActivityPresenter presenter;

    @Override
    public void onFailure(String errorMessage) {
        this.presenter.showMessage(errorMessage);
    }

    /**
     * Untagged successes are ignored; only tagged replies are parsed.
     */
    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onSuccessWithKey(JSONObject response, String TAG) {

        if (TAG.equals("Get_Activity_Data")) {
            try {
                ArrayList<ActivityItem> listData = new ArrayList<ActivityItem>();
                JSONArray data = response.getJSONArray("data");
                // The array has one slot more than there are rows: index 0 holds "ALL" and row i
                // fills index i+1, so two rows give {"ALL", s1, s2}, and duplicate symbols are
                // kept.
                String[] symbols = new String[data.length() + 1];
                symbols[0] = "ALL";

                ArrayList<String> sections = new ArrayList<>();
                // The pattern expects milliseconds and a numeric zone offset; an entryDate it
                // cannot parse throws ParseException and fails the whole reply.
                SimpleDateFormat entryDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                for(int i = 0; i < data.length(); i++) {
                    JSONObject activityJson = data.getJSONObject(i);

                    ActivityItem activity = new ActivityItem();
                    if (activityJson.has("netAmount")) {
                        activity.setPrice(activityJson.getDouble("netAmount"));
                    }

                    // A row with no entryDate gets an empty description and status and keeps
                    // ActivityItem's default timestamp.
                    boolean entryDateEmpty = FormatUtils.getJsonString(activityJson,"entryDate").isEmpty();
                    if(!entryDateEmpty) {
                        activity.setDescription(FormatUtils.convertUtcToLongDate(activityJson.getString("entryDate")));
                        activity.timestamp = entryDateFormat.parse(activityJson.getString("entryDate")).getTime();
                    } else {
                        activity.setDescription("");
                    }
                    activity.setActivityId(FormatUtils.getJsonString(activityJson, "symbol"));
                    // A symbol that reads "null" in any letter case is shown as "-", but the
                    // filter array below still gets the raw value.
                    if(activity.getActivityId().equalsIgnoreCase("null")){
                        activity.setActivityId("-");
                    }
                    if(activityJson.has("price")){
                        activity.setFee(activityJson.getDouble("price"));
                    }
                    if(activityJson.has("quantity")){
                        activity.setAmount(activityJson.getDouble("quantity"));
                    }

                    // These keys are required: a missing key or a non-numeric value throws
                    // JSONException, which drops every row and shows the parse error.
                    activity.setType(activityJson.getString("accountType"));
                    activity.setUnusedType(activityJson.getString("accountNumber"));
                    activity.setUnusedDetails(activityJson.getString("transaction"));
                    activity.setNote(activityJson.getString("description"));

                    activity.setTax(activityJson.getDouble("commissions"));
                    activity.setTotal(activityJson.getDouble("fees"));
                    activity.setBalance(activityJson.getDouble("interestValue"));

                    // miscFee alone is optional: any exception leaves the phone field unset, and
                    // the row is still kept.
                    try {
                        activity.setPhone(activityJson.getString("miscFee"));
                    } catch (Exception ex) {

                    }

                    activity.setUnusedChannel(activityJson.getString("type"));
                    activity.setChannel(activityJson.getString("securityType"));
                    // An empty or exactly "null" tradeNumber becomes "0"; unlike the symbol check,
                    // this match is case-sensitive.
                    activity.setReference(activityJson.getString("tradeNumber").equals("") || activityJson.getString("tradeNumber").equals("null") ? "0" : activityJson.getString("tradeNumber"));
                    // Keeps only the text before the first "T", if there is one.
                    activity.setLocation(FormatUtils.formatIsoDateLong(activityJson.getString("settlementDate").split("T")[0]));
                    // Status repeats the description's formatted entry date.
                    activity.setStatus(entryDateEmpty ? "" : FormatUtils.convertUtcToLongDate(activityJson.getString("entryDate")));

                    listData.add(activity);
                    symbols[i+1] = FormatUtils.getJsonString(activityJson, "symbol");
                }
                // Stable sort in natural order, newest entry first. Only the first row of each date
                // is then marked visible, so it acts as that date's section header.
                Collections.sort(listData);
                for (ActivityItem item : listData) {
                    // Example: descriptions A, A, B give visible true, false, true, and all rows
                    // with an empty description share one header.
                    item.visible = !sections.contains(item.getDescription());
                    sections.add(item.getDescription());
                }
                // Filters are delivered before the rows.
                this.presenter.onFiltersLoaded(symbols);
                this.presenter.onActivitiesLoaded(listData);
                // Returning skips the parse error message, which is reached only after a
                // JSONException or ParseException.
                return;
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }
            this.presenter.showMessage("Error parsing data");
        } else if(TAG.equals("GET_SYMBOLS")) {
            try {
                JSONArray data = response.getJSONArray("symbols");
                String[] symbols = new String[data.length()];
                for (int i = 0; i < data.length(); i++) {
                    JSONObject activityJson = data.getJSONObject(i);
                    symbols[i]  = activityJson.getString("name");
                }
                this.presenter.onFiltersLoaded(symbols);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    ActivityDataFetcher(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fetch(String clearingFirm,
                      String accountNumber,
                      long type,
                      String symbol,
                      String authToken,
                      String idpuserName,
                      String singleGroupId,
                      ArrayList<String> transactionType,
                      int dateType) {
        Map<String, String> postHeaders = new HashMap<>();
        postHeaders.put("idp-auth-token", authToken);
        postHeaders.put("Content-Type", "application/json");
        // A dateType of 0 asks for "LAST2DAYS"; any other value asks for "ENTEREDDATE".
        String dateTypeName = "ENTEREDDATE";
        if(dateType == 0) {
            dateTypeName = "LAST2DAYS";
        }

        // Path parts are joined as given, with no encoding: group G, type 3, firm F and account A
        // give .../wsengine/activity/G/3/F/A?refresh=true.
        String postUrlActivity = BaseContext.serverUrl() + "wsengine/activity/" + singleGroupId + "/" + type + "/" + clearingFirm + "/" + accountNumber + "?refresh=true";
        JSONObject jsonBody = new JSONObject();
        try {
            JSONArray array = new JSONArray(transactionType);
            jsonBody.put("type", type);
            jsonBody.put("symbol", symbol);
            jsonBody.put("dateType", dateTypeName);
            jsonBody.put("transactionType", array);
            // The tag routes the reply to the first branch of onSuccessWithKey; if building the
            // body throws, no request is sent and nothing is reported.
            ApiClient2.getInstance().postRequest(postUrlActivity, Request.Method.POST, jsonBody.toString(), postHeaders, this, "Get_Activity_Data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
