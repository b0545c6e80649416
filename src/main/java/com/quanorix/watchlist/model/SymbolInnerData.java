/*
 * Describes one entry of the data array in SymbolListResponse, with six String fields each bound
 * by Gson to the JSON key of the same name.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

/**
 * All six fields are Strings, so Gson stores each JSON value as text. A number sent for any of
 * them is kept as its digits rather than rejected, and a missing key leaves null.
 */
public class SymbolInnerData {
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("cusip")
    private String cusip;
    @SerializedName("fundLoad")
    private String fundLoad;
    @SerializedName("markets")
    private String markets;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("type")
    private String type;

    /**
     * Getters and setters only read and write the fields. Gson fills the fields directly by
     * reflection, so these accessors serve Java code that builds or reads an instance.
     */
    public String getCompanyName() {
        return companyName;
    }

    public String getCusip() {
        return cusip;
    }

    public String getFundLoad() {
        return fundLoad;
    }

    public String getMarkets() {
        return markets;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    public void setFundLoad(String fundLoad) {
        this.fundLoad = fundLoad;
    }

    public void setMarkets(String markets) {
        this.markets = markets;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(String type) {
        this.type = type;
    }
}
