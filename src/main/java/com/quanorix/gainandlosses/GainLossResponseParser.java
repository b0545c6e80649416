/*
 * Fetches realized or unrealized gain/loss data for one account and turns the JSON reply into
 * symbol groups for a GainLossView. onFiltersApplied builds a GET URL and a request key and hands
 * both to ApiClient2, with this parser as the callback; onSuccessWithKey then uses the key to pick
 * a parse branch. Each branch rebuilds the shared groups list from the top-level "data" array,
 * with one GainLossEntry per symbol holding one GainLossRow per record, sorted by
 * GainLossSymbolComparator. JSON or date parse errors reach the view as one fixed message, and
 * text given to onFailure is passed on unchanged.
 */
package com.quanorix.gainandlosses;

import android.net.Uri;

import com.android.volley.Request;
import com.quanorix.util.ApiClient2;
import com.quanorix.util.AppMessages;
import com.quanorix.util.FormatUtils;
import com.quanorix.util.JsonCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.quanorix.util.BaseContext;

class GainLossResponseParser implements FiltersListener, JsonCallback {

    private GainLossView callback;
    /**
     * Reused across responses: each branch clears it first, so showEntries receives the same list
     * instance every time, holding only the latest response's groups.
     */
    private ArrayList<GainLossEntry> groups;
    /**
     * Remembered from the last onFiltersApplied call and read only by the unrealized branch;
     * realized responses ignore it.
     */
    private boolean singleGroup;

    GainLossResponseParser(GainLossView callback) {
        this.callback = callback;
        this.groups = new ArrayList<>();
    }

    @Override
    public void onFiltersApplied(String authToken, String accountId, String startdate, String endDate, String symbol, boolean unreal, boolean isSingleGroup) {
        String url;
        String key;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("idp-auth-token", authToken);
        // Stored here because the reply arrives later in onSuccessWithKey, which does not receive
        // these arguments.
        singleGroup = isSingleGroup;
        // The key chosen here is the only thing that tells onSuccessWithKey which branch to run,
        // so it must match the literal compared there.
        if (unreal) {
            // Unrealized positions take no date range, only the URI-encoded symbol; the realized
            // URL also inserts startdate and endDate as given.
            url = BaseContext.serverUrl() + "wsengine/gainloss/unrealized/" + accountId + "/?currency=All&toCurrency=All&symbol=" + Uri.encode(symbol);
            key = "Get_Gain_Losses_unrealised";
        } else {
            url = BaseContext.serverUrl() + "wsengine/gainloss/realized/" + accountId + "/?currency=All&toCurrency=All&startDate=" + startdate + "&endDate=" + endDate + "&symbol=" + Uri.encode(symbol);
            key = "Get_Gain_Losses_realised";
        }
        // A GET with no body; this parser is passed as the callback together with the key.
        ApiClient2.getInstance().postRequest(url, Request.Method.GET, null, headers, GainLossResponseParser.this, key);
    }

    @Override
    public void onFailure(String error) {
        callback.showMessage(error);
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    /**
     * Any key other than the two set in onFiltersApplied leaves the view untouched. Both branches
     * expect response.data to be an array of groups, each with symbol, total and its own data
     * array of records.
     */
    @Override
    public void onSuccessWithKey(JSONObject response, String key) {
        if (key.equals("Get_Gain_Losses_unrealised")) {
            try {
                groups.clear();

                JSONObject jsonObj;

                // Created before the loop so that in single-group mode an empty data array still
                // gives showDetail an entry, this blank one.
                GainLossEntry gain_loss = new GainLossEntry();

                JSONArray jsonArray = response.getJSONArray("data");  // data is an array grouped by symbol

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    gain_loss = new GainLossEntry();

                    ArrayList<GainLossRow> records = new ArrayList<>();

                    gain_loss.setSymbol(jsonObject.getString("symbol"));
                    // 0 for unrealized groups, 1 for realized groups
                    gain_loss.gainType = 0;
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int jindex = 0; jindex < data.length(); jindex++) {
                        JSONObject record = data.getJSONObject(jindex);
                        GainLossRow row = new GainLossRow();

                        // Overwritten on every record, so the group ends up with the last record's
                        // description.
                        gain_loss.note = record.getString("description");

                        // Only the first record decides whether the group starts expanded:
                        // FormatUtils.isSellSide gets its rowType and missingCostBasis, with null
                        // read as "" and false, plus an empty note.
                        if (jindex == 0) {
                            jsonObj = data.getJSONObject(0);
                            String rowType = (jsonObj.isNull("rowType")) ? "" : jsonObj.getString("rowType");
                            boolean missingCostBasis = jsonObj.isNull("missingCostBasis") ? false : jsonObj.getBoolean("missingCostBasis");
                            String note = "";
                            if (FormatUtils.isSellSide(rowType, missingCostBasis, note)) {
                                gain_loss.setExpanded(true);
                            } else {
                                gain_loss.setExpanded(false);
                            }
                        }
                        // Unrealized fields are read without isNull defaults, so a missing key
                        // throws JSONException and the whole response ends in the error message.
                        row.setUnrealizedGainLoss(record.getDouble("u_r_val"));
                        row.setSymbol(record.getString("symbol"));

                        row.setDescription(record.getString("description"));
                        row.setCusip(record.getString("cusip"));
                        row.setTransactionDate(record.getString("transactionDate"));
                        row.setTerm(record.getString("term"));
                        String openUnitCost = record.getString("openUnitCost");

                        // The text NULL, in any case, becomes a cost of 0. The openUnitCostMissing
                        // flag is rewritten for every record, so after the loop it reflects only
                        // the last record parsed.
                        if (openUnitCost.equalsIgnoreCase("NULL")) {
                            row.setOpenUnitCost(0);
                            AppMessages.openUnitCostMissing = true;
                        } else {
                            row.setOpenUnitCost(Double.parseDouble(record.getString("openUnitCost")));
                            AppMessages.openUnitCostMissing = false;
                        }

                        row.setCostAmount(record.getString("costAmt"));
                        row.setGainLossText(record.getString("gainLossValue"));
                        row.setGainLossPercent(record.getString("gainLossPercent"));

                        row.setPrice(record.getDouble("price"));
                        row.setMarketValue(record.getDouble("mkt_val"));

                        // Any casing of N/A, such as "n/a", is stored as exactly "N/A"; other text
                        // is kept as sent.
                        if (record.getString("gainLossValue").equalsIgnoreCase("N/A")) {
                            row.setGainLossValue("N/A");
                        } else {
                            row.setGainLossValue(record.getString("gainLossValue"));
                        }

                        String yield = record.getString("currentYield");

                        // The text NULL in any case gives a yield of 0; otherwise getDouble reads
                        // the value, numeric text included.
                        if (yield.equalsIgnoreCase("NULL")) {
                            row.setCurrentYield(0);
                        } else {
                            row.setCurrentYield(record.getDouble("currentYield"));
                        }

                        row.setMarketDiscount(record.getDouble("marketDiscount"));
                        row.setDividendInterest(record.getDouble("dividendInterest"));
                        row.setEstimatedAnnualCost(record.getDouble("estimatedAnnualCost"));
                        row.setWashSale(record.getBoolean("washSaleIndicator"));
                        row.setSecurityType(record.getString("securityType"));
                        row.setRowType(record.getString("rowType"));
                        // A null missingCostBasis is treated as false.
                        row.setMissingCostBasis(record.isNull("missingCostBasis") ? false : record.getBoolean("missingCostBasis"));



                        // The text NULL in any case becomes "-", which the reformatting below
                        // skips.
                        String date = record.getString("date");
                        if (date.equalsIgnoreCase("NULL")) {
                            date = "-";
                        } else {
                            date = record.getString("date");
                        }

                        row.setDate(date);
                        // A null costBasis is stored as "".
                        row.setCostBasis(record.isNull("costBasis") ? "": record.getString("costBasis"));

                        // A date in dd/MM/yy order is re-emitted as MM/dd/yy, swapping day and
                        // month; text SimpleDateFormat cannot parse throws ParseException, which
                        // is reported with the same message as bad JSON.
                        if (!row.getDate().equals("-") && !row.getDate().equals("")) {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yy");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yy");

                            Date date1 = sdf1.parse(row.getDate());

                            String newStringDate = sdf2.format(date1);
                            row.setDate(newStringDate);
                        }

                        // Unrealized records name the quantity field qty; the realized branch
                        // reads quantity instead.
                        row.setQuantity(record.getDouble("qty"));
                        records.add(row);
                    }

                    gain_loss.setRecords(records);
                    gain_loss.setAmountText(jsonObject.getString("total"));

                    // the overall total is read but not used
                    response.getString("total");
                    groups.add(gain_loss);
                    // Sorted after each add, so groups is always in comparator order, while
                    // gain_loss still refers to the last group in response order.
                    Collections.sort(groups,new GainLossSymbolComparator());
                }

                // Single-group mode shows only that last parsed group, not the first of the sorted
                // list; otherwise the whole sorted list goes to the view.
                if (singleGroup) {
                    callback.showDetail(gain_loss);
                } else {
                    callback.showEntries(groups);
                }
            } catch (JSONException error) {
                error.printStackTrace();
                callback.showMessage("Error parsing data");
            } catch (ParseException error) {
                error.printStackTrace();
                callback.showMessage("Error parsing data");
            }
        } else if (key.equals("Get_Gain_Losses_realised")) {
            try {
                groups.clear();

                JSONArray jsonArray = response.getJSONArray("data");  // data is an array grouped by symbol

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject group = jsonArray.getJSONObject(index);

                    GainLossEntry entry = new GainLossEntry();
                    ArrayList<GainLossRow> records = new ArrayList<>();
                    entry.setSymbol(group.getString("symbol"));

                    entry.gainType = 1;
                    JSONArray data = group.getJSONArray("data");

                    for (int jindex = 0; jindex < data.length(); jindex++) {

                        JSONObject record = data.getJSONObject(jindex);
                        GainLossRow row = new GainLossRow();

                        entry.note = record.getString("description");

                        if (jindex == 0) {
                            JSONObject jsonObj = data.getJSONObject(0);
                            String rowType = (jsonObj.isNull("rowType")) ? "" : jsonObj.getString("rowType");
                            boolean missingCostBasis = jsonObj.isNull("missingCostBasis") ? false : jsonObj.getBoolean("missingCostBasis");
                            String note = "";

                            if (FormatUtils.isSellSide(rowType, missingCostBasis, note)) {
                                entry.setExpanded(true);
                            } else {
                                entry.setExpanded(false);
                            }
						}

                        row.setSymbol(record.getString("symbol"));

                        row.setDescription(record.getString("description"));
                        row.setCusip(record.getString("cusip"));
                        row.setTransactionDate(record.getString("transactionDate"));
                        row.setTerm(record.getString("term"));
                        // openUnitCost must be a number or numeric text here: there is no
                        // NULL-text case as in the unrealized branch, and getDouble throws
                        // JSONException for other text.
                        row.setOpenUnitCost(record.getDouble("openUnitCost"));
                        row.setPrice(record.isNull("price") ? 0 : record.getDouble("price"));

                        if (record.getString("gainLossValue").equalsIgnoreCase("N/A")) {
                            row.setGainLossValue("N/A");
                        } else {
                            row.setGainLossValue(record.getString("gainLossValue"));
                        }

                        row.setMarketValue(record.isNull("mkt_val") ? 0 : record.getDouble("mkt_val"));
                        row.setGainLossText(record.isNull("gainLossValue") ? "" : record.getString("gainLossValue"));
                        row.setGainLossPercent(record.isNull("gainLossPercent") ? "" : record.getString("gainLossPercent"));
                        row.setCurrentYield(record.isNull("currentYield") ? 0 : record.getDouble("currentYield"));
                        row.setProceeds(record.isNull("proceeds") ? 0 : record.getDouble("proceeds"));
                        row.setMarketDiscount(record.isNull("marketDiscount") ? 0 : record.getDouble("marketDiscount"));
                        row.setDividendInterest(record.isNull("dividendInterest") ? 0 : record.getDouble("dividendInterest"));
                        row.setEstimatedAnnualCost(record.isNull("estimatedAnnualCost") ? 0 : record.getDouble("estimatedAnnualCost"));
                        row.setWashSale(record.isNull("washSaleIndicator") ? false : record.getBoolean("washSaleIndicator"));
                        row.setSecurityType(record.isNull("securityType") ? "" : record.getString("securityType"));
                        row.setRowType(record.isNull("rowType") ? "" : record.getString("rowType"));
                        row.setMissingCostBasis(record.isNull("missingCostBasis") ? false : record.getBoolean("missingCostBasis"));
                        row.setCostAmount(record.isNull("costAmt") ? "" : record.getString("costAmt"));

                        // The realized row date comes from transactionDate, not "date". Only the
                        // part before "T" is kept, so "yyyy-MM-ddThh:mm:ss" gives "yyyy-MM-dd" for
                        // formatIsoDateShort to format.
                        String date = record.getString("transactionDate");

                        if (date.equalsIgnoreCase("NULL")) {
                            date = "-";
                        } else {
                            date = record.getString("transactionDate");
                        }

                        // Non-NULL dates must contain a T: otherwise indexOf gives -1 and
                        // substring throws StringIndexOutOfBoundsException, which the
                        // JSONException catch does not handle.
                        if (!date.equals("-")) {
                            date = date.substring(0, date.indexOf("T"));
                            date = FormatUtils.formatIsoDateShort(date);
                        }
                        row.setDate(date);

                        // closeDate gets the same handling as the transaction date: NULL text
                        // becomes "-", otherwise the part before T is passed to
                        // formatIsoDateShort.
                        String closedate = record.getString("closeDate");

                        if (closedate.equalsIgnoreCase("NULL")) {
                            closedate = "-";
                        } else {
                            closedate = record.getString("closeDate");
                        }

                        if (!closedate.equals("-")) {
                            closedate = closedate.substring(0, closedate.indexOf("T"));
                            closedate = FormatUtils.formatIsoDateShort(closedate);
                        }
                        row.closeDate = closedate;

                        row.setQuantity(record.getDouble("quantity"));
                        row.setCostBasis(record.isNull("costBasis") ? "" : record.getString("costBasis"));
                        records.add(row);
                    }

                    entry.setRecords(records);
                    // Only realized entries get a position set; the unrealized branch never calls
                    // setPosition.
                    entry.setPosition(0);
                    entry.setAmountText(group.getString("total"));

                    // the overall total is read but not used
                    response.getString("total");
                    groups.add(entry);
                    Collections.sort(groups, new GainLossSymbolComparator());
                }

                // Always the full sorted list here, whatever singleGroup holds.
                callback.showEntries(groups);
            } catch (JSONException error) {
                error.printStackTrace();
                callback.showMessage("Error parsing data");
            }
        }
    }
}
