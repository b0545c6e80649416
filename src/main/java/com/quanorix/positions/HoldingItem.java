/*
 * Holds one position from the holdings reply. HoldingsFetcher fills it field by field through
 * setters, and it is Serializable so it can be passed as a whole. Several getters clean the raw
 * text as they read it: yield and location turn null or the text "null" into an empty string, the
 * three quantity strings are formatted to three decimals, description has its whitespace
 * collapsed, and taxable is reduced to Y or N. The other getters return stored values unchanged,
 * and two setters discard their argument.
 */
package com.quanorix.positions;

import java.io.Serializable;
import java.util.Locale;

public class HoldingItem implements Serializable {
    private String location;
    private String taxable;
    private String callDate;
    private String couponRate;
    private double marketValue;
    /**
     * HoldingsFetcher sets this to 0.0 when the reply has no usable lastCloseMarketValue.
     */
    private double lastCloseMarketValue;
    private double todayGL;
    /**
     * HoldingsFetcher fills both this and todayGLValue from the same todayGLValue key, so the two
     * hold the same number.
     */
    private double todayGLValueAmount;
    private double quantity;
    private String ratingMoody;
    private String ratingSP;
    private String bondAge;
    private String yearHigh;
    private String yearLow;
    private String maturityDate;
    private String exchange;
    String yieldToMaturity;
    private String description;
    private String symbol;
    private double price;
    private String securityName;
    private String securityType;
    private String prerefundDate;
    private double todayGLValue;
    /**
     * Public, and null when the reply's gainLossData is null, so readers must check it before use.
     */
    public GainLossData gainLoss;
    private String heldAway;
    private String restrictedQuantity;
    private String freeQuantity;
    private String fplQuantity;
    public double porfolioPercentage;
    private String accountNumber;
    /**
     * Starts as an empty string, so it is not null before setAccountType is called.
     */
    private String accountType = "";
    /**
     * Read with getInt from the reply's type key.
     */
    private int type;

    public double getTodayGL() {
        return todayGL;
    }

    public double getTodayGLValueAmount() {
        return todayGLValueAmount;
    }

    public int getType() {
        return type;
    }

    public String getYearHigh() {
        return yearHigh;
    }

    public String getYearLow() {
        return yearLow;
    }

    /**
     * The text "null" is treated like null because org.json's getString, which HoldingsFetcher
     * uses, turns a JSON null into that text.
     */
    public String getYieldToMaturity() {
        return (yieldToMaturity != null) ? (!yieldToMaturity.equals("null") ? yieldToMaturity : "") : "";
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setTodayGLValue(double todayGLValue) {
        this.todayGLValue = todayGLValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGainLoss(GainLossData gainLoss) {
        this.gainLoss = gainLoss;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setLastCloseMarketValue(double lastCloseMarketValue) {
        this.lastCloseMarketValue = lastCloseMarketValue;
    }

    public String getBondAge() {
        return bondAge;
    }

    public void setBondAge(String bondAge) {
        this.bondAge = bondAge;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setPorfolioPercentage(double porfolioPercentage) {
        this.porfolioPercentage = porfolioPercentage;
    }

    public double getTodayGLValue() {
        return todayGLValue;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCouponRate() {
        return couponRate;
    }

    // The currency is not kept.
    public void setCurrency(String currency) {
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Collapses each run of whitespace to one space and trims the ends, so "ACME   CORP  \n"
     * becomes "ACME CORP".
     */
    public String getDescription() {
        return description.replaceAll("\\s+", " ").trim();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // The start-of-day value is not kept.
    public void setStartDayValue(double startDayValue) {
    }

    /**
     * Formats with Locale.US so the decimal mark is always a dot: "12.5" gives "12.500" and "3"
     * gives "3.000". Text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    public String getFplQuantity() {
        return (fplQuantity != null) ? (!fplQuantity.equals("null") ? String.format(Locale.US, "%.3f", Double.parseDouble(fplQuantity)) : "") : "";
    }

    public void setFplQuantity(String fplQuantity) {
        this.fplQuantity = fplQuantity;
    }

    public void setTodayGL(double todayGL) {
        this.todayGL = todayGL;
    }

    /**
     * Follows the same rule as getFplQuantity: null or "null" gives "", and anything else gives
     * three decimals.
     */
    public String getFreeQuantity() {
        return (freeQuantity != null) ? (!freeQuantity.equals("null") ? String.format(Locale.US, "%.3f", Double.parseDouble(freeQuantity)) : "") : "";
    }

    public void setFreeQuantity(String freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public void setTodayGLValueAmount(double todayGLValueAmount) {
        this.todayGLValueAmount = todayGLValueAmount;
    }

    public GainLossData getGainLoss() {
        return gainLoss;
    }

    public void setHeldAway(String heldAway) {
        this.heldAway = heldAway;
    }

    public String getHeldAway() {
        return heldAway;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLastCloseMarketValue() {
        return lastCloseMarketValue;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    /**
     * Handles null and "null" the same way as getYieldToMaturity, with no trimming.
     */
    public String getLocation() {
        return (location != null) ? (!location.equals("null") ? location : "") : "";
    }

    public void setRatingMoody(String ratingMoody) {
        this.ratingMoody = ratingMoody;
    }

    /**
     * Numeric values are stored as doubles exactly as read, without rounding, and formatting is
     * left to the caller.
     */
    public double getMarketValue() {
        return marketValue;
    }

    public void setPrerefundDate(String prerefundDate) {
        this.prerefundDate = prerefundDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setRestrictedQuantity(String restrictedQuantity) {
        this.restrictedQuantity = restrictedQuantity;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public double getPorfolioPercentage() {
        return porfolioPercentage;
    }

    public void setRatingSP(String ratingSP) {
        this.ratingSP = ratingSP;
    }

    public String getPrerefundDate() {
        return prerefundDate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getPrice() {
        return price;
    }

    public void setTaxable(String taxable) {
        this.taxable = taxable;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setYearHigh(String yearHigh) {
        this.yearHigh = yearHigh;
    }

    /**
     * Formatted like the other two quantity strings, so "0" becomes "0.000".
     */
    public String getRestrictedQuantity() {
        return (restrictedQuantity != null) ? (!restrictedQuantity.equals("null") ? String.format(Locale.US, "%.3f", Double.parseDouble(restrictedQuantity)) : "") : "";
    }

    public void setYearLow(String yearLow) {
        this.yearLow = yearLow;
    }

    public String getRatingSP() {
        return ratingSP;
    }

    public void setYieldToMaturity(String yieldToMaturity) {
        this.yieldToMaturity = yieldToMaturity;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * Only "T" and "Y" map to "Y"; every other value, including "N", "" and "null", maps to "N".
     */
    public String getTaxable() {
        return (taxable.equals("T") || taxable.equals("Y")) ? "Y" : "N";
    }
}
