/*
 * Serializable record for one gain/loss line, filled field by field by GainLossResponseParser
 * through setters and, for closeDate, by direct assignment. Which fields get set depends on
 * whether the record came from a realized or unrealized response, so unset doubles read 0 and
 * unset strings read null. Most getters return the stored value unchanged; getTerm and
 * getSecurityTypeLabel turn short codes into labels.
 */
package com.quanorix.gainandlosses;

import com.quanorix.util.FormatUtils;

import java.io.Serializable;

public class GainLossRow implements Serializable {

    /**
     * proceeds is set only for realized rows and stays 0 on unrealized ones.
     */
    private double currentYield, marketDiscount, dividendInterest, estimatedAnnualCost, price, proceeds, quantity, openUnitCost;
    private String date, symbol;

    /**
     * unrealizedGainLoss is set only for unrealized rows and stays 0 on realized ones; marketValue
     * is 0 when a realized record has a null mkt_val.
     */
    public double marketValue, unrealizedGainLoss;
    /**
     * closeDate has no setter: the parser assigns it only for realized rows, as "-" or a formatted
     * date, so it stays null on unrealized rows.
     */
    public String description, term, transactionDate, securityType, costAmount, gainLossText, gainLossPercent, gainLossValue, rowType, costBasis, cusip, closeDate;
    /**
     * Both flags are false unless the record carried true.
     */
    boolean washSale, missingCostBasis;

    public GainLossRow(){
    }

    public String getCloseDate() {
        return closeDate;
    }

    /**
     * 0 both for a real zero yield and for a yield sent as null or as the text NULL.
     */
    public double getCurrentYield() {
        return currentYield;
    }

    /**
     * Exactly "N/A" when the server sent any casing of N/A, otherwise the raw text.
     */
    public String getGainLossValue() {
        return gainLossValue;
    }

    public double getPrice() {
        return price;
    }

    /**
     * 0 both for a real zero cost and for an unrealized record whose openUnitCost was the text
     * NULL.
     */
    public double getOpenUnitCost() {
        return openUnitCost;
    }

    public double getDividendInterest() {
        return dividendInterest;
    }

    public double getEstimatedAnnualCost() {
        return estimatedAnnualCost;
    }

    public double getMarketDiscount() {
        return marketDiscount;
    }

    /**
     * Unrealized rows hold MM/dd/yy or "-". Realized rows hold the formatIsoDateShort form of
     * transactionDate.
     */
    public String getDate() {
        return date;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getCostAmount() {
        return costAmount;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isWashSale() {
        return washSale;
    }

    public String getCusip() {
        return cusip;
    }

    public String getDescription() {
        return description;
    }

    /**
     * "" when the record's costBasis was null.
     */
    public String getCostBasis() {
        return costBasis;
    }

    public boolean isMissingCostBasis() {
        return missingCostBasis;
    }

    public String getGainLossText() {

        return gainLossText;
    }

    public String getGainLossPercent() {

        return gainLossPercent;
    }

    public double getProceeds() {
        return proceeds;
    }

    public String getRowType() {
        return rowType;
    }

    public double getUnrealizedGainLoss() {
        return unrealizedGainLoss;
    }

    public double getMarketValue() {
        return marketValue;
    }

    /**
     * ST gives Short and LT gives Long, matched case-sensitively; when FormatUtils.isNullOrEmpty
     * reports true the result is "", and any other code, such as "st", is returned unchanged.
     */
    public String getTerm() {
        String term = "";

        if(FormatUtils.isNullOrEmpty(this.term)) {
            term = "";
        } else if(this.term.equals("ST")) {
            term = "Short";
        } else if(this.term.equals("LT")){
            term = "Long";
        } else {
            term = this.term;
        }

        return term;
    }

    /**
     * Only EQ gets a label, Equity; other codes are returned as stored, and "" comes back when
     * FormatUtils.isNullOrEmpty reports true.
     */
    public String getSecurityTypeLabel() {
        String type = "";

        if(FormatUtils.isNullOrEmpty(this.securityType)) {
            type = "";
        } else if(this.securityType.equals("EQ")) {
            type = "Equity";
        } else {
            type = this.securityType;
        }

        return type;
    }

    public void setUnrealizedGainLoss(double unrealizedGainLoss) {
        this.unrealizedGainLoss = unrealizedGainLoss;
    }

    public void setOpenUnitCost(double openUnitCost) {
        this.openUnitCost = openUnitCost;
    }

    public void setGainLossValue(String gainLossValue) {
        this.gainLossValue = gainLossValue;
    }

    public void setCostBasis(String costBasis) {
        this.costBasis = costBasis;
    }

    public void setProceeds(double proceeds) {
        this.proceeds = proceeds;
    }

    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    public void setWashSale(boolean washSale) {
        this.washSale = washSale;
    }

    public void setMissingCostBasis(boolean missingCostBasis) {
        this.missingCostBasis = missingCostBasis;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setCostAmount(String costAmount) {
        this.costAmount = costAmount;
    }

    public void setGainLossText(String gainLossText) {
        this.gainLossText = gainLossText;
    }

    public void setGainLossPercent(String gainLossPercent) {
        this.gainLossPercent = gainLossPercent;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDividendInterest(double dividendInterest) {
        this.dividendInterest = dividendInterest;
    }

    public void setEstimatedAnnualCost(double estimatedAnnualCost) {
        this.estimatedAnnualCost = estimatedAnnualCost;
    }

    public void setMarketDiscount(double marketDiscount) {
        this.marketDiscount = marketDiscount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setCurrentYield(double currentYield) {
        this.currentYield = currentYield;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }
}
