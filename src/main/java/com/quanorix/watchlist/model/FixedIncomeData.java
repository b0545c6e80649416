/*
 * Holds one fixed-income record as Gson reads it from the data key of FixedIncomeResponse, with
 * each field bound to the JSON key of the same name. Every field except disableReportLink and
 * showFullCallDate is a String. Dates, prices, rates and counts are kept as the JSON gave them,
 * with no parsing or validation here. A missing key leaves a String null and a flag false. The
 * class has no behaviour beyond getters and setters.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike DataItem, this class does not implement Serializable and has no numeric fields. A JSON
 * number or boolean sent for any String field is therefore stored as text rather than failing a
 * conversion.
 */
public class FixedIncomeData {
    /**
     * annualDividend is a String, unlike DataItem's double dividend, so it is null rather than 0.0
     * when missing and needs parsing before arithmetic.
     */
    @SerializedName("annualDividend")
    private String annualDividend;
    @SerializedName("bondState")
    private String bondState;
    @SerializedName("bondType")
    private String bondType;
    /**
     * couponRate and currentFactor are text, so a JSON number 5.25 is stored as the string 5.25.
     */
    @SerializedName("couponRate")
    private String couponRate;
    @SerializedName("currency")
    private String currency;
    @SerializedName("currentFactor")
    private String currentFactor;
    /**
     * cusip is also carried by SymbolInnerData under the same key name.
     */
    @SerializedName("cusip")
    private String cusip;
    /**
     * datedDate and the other date fields, such as factorDate, firstCallDate, maturityDate,
     * putDate and prerefundedDate, are Strings. Their format is whatever the JSON sends, and
     * sorting them as text matches date order only when that format sorts that way.
     */
    @SerializedName("datedDate")
    private String datedDate;
    @SerializedName("dayCountMethod")
    private String dayCountMethod;
    /**
     * description, description2 and description3 are separate fields, each null on its own when
     * its key is absent. Nothing here joins them.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("description2")
    private String description2;
    @SerializedName("description3")
    private String description3;
    /**
     * This is one of the two boolean fields, and a missing key leaves it false.
     */
    @SerializedName("disableReportLink")
    private boolean disableReportLink;
    @SerializedName("earningsShare")
    private String earningsShare;
    @SerializedName("factorDate")
    private String factorDate;
    /**
     * Gson matches only the exact key federallyTaxible, and any other spelling in the JSON leaves
     * this field null.
     */
    @SerializedName("federallyTaxible")
    private String federallyTaxible;
    /**
     * firstCallDate and firstCallPrice pair with secondCallDate and secondCallPrice below. Each of
     * the four is read on its own, so one may be set while its partner is null.
     */
    @SerializedName("firstCallDate")
    private String firstCallDate;
    @SerializedName("firstCallPrice")
    private String firstCallPrice;
    @SerializedName("firstCoupon")
    private String firstCoupon;
    /**
     * frequency is text, so a JSON value 2 arrives as the string 2 and must be parsed before use
     * in any calculation.
     */
    @SerializedName("frequency")
    private String frequency;
    /**
     * fullCallDate is filled regardless of showFullCallDate, and nothing in this class ties the
     * flag to the date.
     */
    @SerializedName("fullCallDate")
    private String fullCallDate;
    @SerializedName("industryGroup")
    private String industryGroup;
    @SerializedName("interestPayment")
    private String interestPayment;
    @SerializedName("mandatoryCall")
    private String mandatoryCall;
    /**
     * marketPrice, monthEndPrice and yearEndPrice are Strings, so an absent key gives null and
     * never zero.
     */
    @SerializedName("marketPrice")
    private String marketPrice;
    @SerializedName("maturityDate")
    private String maturityDate;
    @SerializedName("mfShareClass")
    private String mfShareClass;
    @SerializedName("monthEndPrice")
    private String monthEndPrice;
    /**
     * moody and sandP are kept as text exactly as sent.
     */
    @SerializedName("moody")
    private String moody;
    @SerializedName("mpv")
    private String mpv;
    @SerializedName("mstrLimitPartner")
    private String mstrLimitPartner;
    /**
     * name is a String separate from description, and this class does not fall back from one to
     * the other.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("newSecCode")
    private String newSecCode;
    @SerializedName("noLoad")
    private String noLoad;
    @SerializedName("oatsOtcExchange")
    private String oatsOtcExchange;
    @SerializedName("optionIndicator")
    private String optionIndicator;
    /**
     * outstandingShares is a String, so a large share count keeps every digit rather than losing
     * precision as it would in a double.
     */
    @SerializedName("outstandingShares")
    private String outstandingShares;
    @SerializedName("prerefundedDate")
    private String prerefundedDate;
    @SerializedName("prerefundedPrice")
    private String prerefundedPrice;
    @SerializedName("previousFactor")
    private String previousFactor;
    @SerializedName("primaryExchange")
    private String primaryExchange;
    @SerializedName("putDate")
    private String putDate;
    @SerializedName("putPrice")
    private String putPrice;
    @SerializedName("sandP")
    private String sandP;
    /**
     * secno and newSecCode are independent Strings, and neither is derived from the other or from
     * symbol.
     */
    @SerializedName("secno")
    private String secno;
    @SerializedName("secondCallDate")
    private String secondCallDate;
    @SerializedName("secondCallPrice")
    private String secondCallPrice;
    /**
     * securityClass and securityType are separate keys. securityType also appears in DataItem
     * under the same key name.
     */
    @SerializedName("securityClass")
    private String securityClass;
    @SerializedName("securityType")
    private String securityType;
    @SerializedName("shareLot")
    private String shareLot;
    /**
     * This is the second boolean field, and like disableReportLink it is false when the key is
     * missing.
     */
    @SerializedName("showFullCallDate")
    private boolean showFullCallDate;
    /**
     * symbol is a String with no null or empty check.
     */
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("underlyingSecurity")
    private String underlyingSecurity;
    @SerializedName("yearEndPrice")
    private String yearEndPrice;

    /**
     * Getters return the stored field directly, so a caller sees null for any key the JSON left
     * out and must handle that before use.
     */
    public String getAnnualDividend() {
        return annualDividend;
    }

    public String getBondState() {
        return bondState;
    }

    public String getBondType() {
        return bondType;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentFactor() {
        return currentFactor;
    }

    public String getCusip() {
        return cusip;
    }

    public String getDatedDate() {
        return datedDate;
    }

    public String getDayCountMethod() {
        return dayCountMethod;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription2() {
        return description2;
    }

    public String getDescription3() {
        return description3;
    }

    public String getEarningsShare() {
        return earningsShare;
    }

    public String getFactorDate() {
        return factorDate;
    }

    public String getFederallyTaxible() {
        return federallyTaxible;
    }

    public String getFirstCallDate() {
        return firstCallDate;
    }

    public String getFirstCallPrice() {
        return firstCallPrice;
    }

    public String getFirstCoupon() {
        return firstCoupon;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFullCallDate() {
        return fullCallDate;
    }

    public String getIndustryGroup() {
        return industryGroup;
    }

    public String getInterestPayment() {
        return interestPayment;
    }

    public String getMandatoryCall() {
        return mandatoryCall;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getMfShareClass() {
        return mfShareClass;
    }

    public String getMonthEndPrice() {
        return monthEndPrice;
    }

    public String getMoody() {
        return moody;
    }

    public String getMpv() {
        return mpv;
    }

    public String getMstrLimitPartner() {
        return mstrLimitPartner;
    }

    public String getName() {
        return name;
    }

    public String getNewSecCode() {
        return newSecCode;
    }

    public String getNoLoad() {
        return noLoad;
    }

    public String getOatsOtcExchange() {
        return oatsOtcExchange;
    }

    public String getOptionIndicator() {
        return optionIndicator;
    }

    public String getOutstandingShares() {
        return outstandingShares;
    }

    public String getPrerefundedDate() {
        return prerefundedDate;
    }

    public String getPrerefundedPrice() {
        return prerefundedPrice;
    }

    public String getPreviousFactor() {
        return previousFactor;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public String getPutDate() {
        return putDate;
    }

    public String getPutPrice() {
        return putPrice;
    }

    /**
     * Returns the text stored for the sandP key unchanged, without combining it with moody.
     */
    public String getSandP() {
        return sandP;
    }

    public String getSecno() {
        return secno;
    }

    public String getSecondCallDate() {
        return secondCallDate;
    }

    public String getSecondCallPrice() {
        return secondCallPrice;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getShareLot() {
        return shareLot;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUnderlyingSecurity() {
        return underlyingSecurity;
    }

    public String getYearEndPrice() {
        return yearEndPrice;
    }

    /**
     * Only the two boolean fields use is-prefixed getters, and every other getter starts with get.
     */
    public boolean isDisableReportLink() {
        return disableReportLink;
    }

    public boolean isShowFullCallDate() {
        return showFullCallDate;
    }

    /**
     * Setters assign without checks. Gson fills fields by reflection and does not call setters, so
     * they serve Java code that builds an instance by hand.
     */
    public void setAnnualDividend(String annualDividend) {
        this.annualDividend = annualDividend;
    }

    public void setBondState(String bondState) {
        this.bondState = bondState;
    }

    public void setBondType(String bondType) {
        this.bondType = bondType;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentFactor(String currentFactor) {
        this.currentFactor = currentFactor;
    }

    /**
     * Any String is stored here, since nothing checks its length or format.
     */
    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    public void setDatedDate(String datedDate) {
        this.datedDate = datedDate;
    }

    public void setDayCountMethod(String dayCountMethod) {
        this.dayCountMethod = dayCountMethod;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public void setDisableReportLink(boolean disableReportLink) {
        this.disableReportLink = disableReportLink;
    }

    public void setEarningsShare(String earningsShare) {
        this.earningsShare = earningsShare;
    }

    public void setFactorDate(String factorDate) {
        this.factorDate = factorDate;
    }

    /**
     * The setter keeps the same spelling as the field and key, so bean tools see a property named
     * federallyTaxible.
     */
    public void setFederallyTaxible(String federallyTaxible) {
        this.federallyTaxible = federallyTaxible;
    }

    public void setFirstCallDate(String firstCallDate) {
        this.firstCallDate = firstCallDate;
    }

    public void setFirstCallPrice(String firstCallPrice) {
        this.firstCallPrice = firstCallPrice;
    }

    public void setFirstCoupon(String firstCoupon) {
        this.firstCoupon = firstCoupon;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFullCallDate(String fullCallDate) {
        this.fullCallDate = fullCallDate;
    }

    public void setIndustryGroup(String industryGroup) {
        this.industryGroup = industryGroup;
    }

    public void setInterestPayment(String interestPayment) {
        this.interestPayment = interestPayment;
    }

    public void setMandatoryCall(String mandatoryCall) {
        this.mandatoryCall = mandatoryCall;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setMfShareClass(String mfShareClass) {
        this.mfShareClass = mfShareClass;
    }

    public void setMonthEndPrice(String monthEndPrice) {
        this.monthEndPrice = monthEndPrice;
    }

    public void setMoody(String moody) {
        this.moody = moody;
    }

    public void setMpv(String mpv) {
        this.mpv = mpv;
    }

    public void setMstrLimitPartner(String mstrLimitPartner) {
        this.mstrLimitPartner = mstrLimitPartner;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewSecCode(String newSecCode) {
        this.newSecCode = newSecCode;
    }

    public void setNoLoad(String noLoad) {
        this.noLoad = noLoad;
    }

    public void setOatsOtcExchange(String oatsOtcExchange) {
        this.oatsOtcExchange = oatsOtcExchange;
    }

    public void setOptionIndicator(String optionIndicator) {
        this.optionIndicator = optionIndicator;
    }

    public void setOutstandingShares(String outstandingShares) {
        this.outstandingShares = outstandingShares;
    }

    public void setPrerefundedDate(String prerefundedDate) {
        this.prerefundedDate = prerefundedDate;
    }

    public void setPrerefundedPrice(String prerefundedPrice) {
        this.prerefundedPrice = prerefundedPrice;
    }

    public void setPreviousFactor(String previousFactor) {
        this.previousFactor = previousFactor;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public void setPutDate(String putDate) {
        this.putDate = putDate;
    }

    public void setPutPrice(String putPrice) {
        this.putPrice = putPrice;
    }

    public void setSandP(String sandP) {
        this.sandP = sandP;
    }

    public void setSecno(String secno) {
        this.secno = secno;
    }

    public void setSecondCallDate(String secondCallDate) {
        this.secondCallDate = secondCallDate;
    }

    public void setSecondCallPrice(String secondCallPrice) {
        this.secondCallPrice = secondCallPrice;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setShareLot(String shareLot) {
        this.shareLot = shareLot;
    }

    /**
     * Setting this flag does not touch fullCallDate or any other field.
     */
    public void setShowFullCallDate(boolean showFullCallDate) {
        this.showFullCallDate = showFullCallDate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUnderlyingSecurity(String underlyingSecurity) {
        this.underlyingSecurity = underlyingSecurity;
    }

    public void setYearEndPrice(String yearEndPrice) {
        this.yearEndPrice = yearEndPrice;
    }
}
