package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {

    /**
     * This field is kept as text, so no number parsing happens on read. A JSON number arriving
     * here is stored as its digit string, and arithmetic on it needs an explicit parse first.
     */
    @SerializedName("annualYield")
    private String annualYield;
    /**
     * ask and askSize, like bid, bidSize and bidTick below, are Strings. An absent key leaves null
     * rather than zero, and the text comes back exactly as the JSON gave it.
     */
    @SerializedName("ask")
    private String ask;
    @SerializedName("askSize")
    private String askSize;
    @SerializedName("beta")
    private String beta;
    @SerializedName("bid")
    private String bid;
    @SerializedName("bidSize")
    private String bidSize;
    @SerializedName("bidTick")
    private String bidTick;
    /**
     * change, changePercent and dailyAverage are doubles, so the JSON value must be readable as a
     * number or Gson's parse fails. A missing key leaves 0.0, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("change")
    private double change;
    @SerializedName("changePercent")
    private double changePercent;
    @SerializedName("dailyAverage")
    private double dailyAverage;
    /**
     * dataType, dateTime and delayMin are Strings. No date or number parsing is done here, so any
     * format checking falls to whoever reads them.
     */
    @SerializedName("dataType")
    private String dataType;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("delayMin")
    private String delayMin;
    /**
     * A missing key leaves false, the same as an explicit false.
     */
    @SerializedName("disableReportLink")
    private boolean disableReportLink;
    /**
     * dividend, dividendYield and earnings are doubles with the same 0.0 default on a missing key
     * as change above.
     */
    @SerializedName("dividend")
    private double dividend;
    @SerializedName("dividendYield")
    private double dividendYield;
    @SerializedName("earnings")
    private double earnings;
    @SerializedName("entitlement")
    private String entitlement;
    /**
     * error is a single String here, unlike the list of strings that AddSymbolResponse uses for
     * its error key.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("exchange")
    private String exchange;
    /**
     * high and low are Strings while last is a double, so comparing last against them needs a
     * parse of the String side first.
     */
    @SerializedName("high")
    private String high;
    /**
     * As an int, a JSON value with a fractional part or one beyond the int range makes Gson's
     * parse fail. A missing key leaves 0.
     */
    @SerializedName("id")
    private int id;
    /**
     * Read as a double, so a missing key gives 0.0, unlike the neighbouring String fields, which
     * give null.
     */
    @SerializedName("last")
    private double last;
    @SerializedName("lastTradeDateTime")
    private String lastTradeDateTime;
    @SerializedName("longName")
    private String longName;
    @SerializedName("low")
    private String low;
    /**
     * marketCap is a double. Whole numbers past 2 to the 53rd can no longer be held exactly, so
     * very large values may lose their last digits.
     */
    @SerializedName("marketCap")
    private double marketCap;
    @SerializedName("netAssetValue")
    private String netAssetValue;
    /**
     * networkLevel, research, rtQuote, rtQuoteRefresh, rtWatchlist, tradeLink, tradingRtQuote, uit
     * and unlimitedQuotes are booleans. Each defaults to false, and each getter uses the is
     * prefix.
     */
    @SerializedName("networkLevel")
    private boolean networkLevel;
    @SerializedName("offerPrice")
    private String offerPrice;
    @SerializedName("open")
    private String open;
    @SerializedName("openInt")
    private String openInt;
    /**
     * pandE and quantityMultiplier are doubles. A missing key gives 0.0, so a multiplier read from
     * JSON without this key is zero.
     */
    @SerializedName("pandE")
    private double pandE;
    @SerializedName("prevClose")
    private String prevClose;
    @SerializedName("quantityMultiplier")
    private double quantityMultiplier;
    /**
     * quoteBalance follows the same int rules as id: a missing key gives 0, and a fractional JSON
     * number makes the parse fail.
     */
    @SerializedName("quoteBalance")
    private int quoteBalance;
    @SerializedName("regSho")
    private String regSho;
    @SerializedName("research")
    private boolean research;
    @SerializedName("rtQuote")
    private boolean rtQuote;
    @SerializedName("rtQuoteRefresh")
    private boolean rtQuoteRefresh;
    @SerializedName("rtWatchlist")
    private boolean rtWatchlist;
    @SerializedName("securityType")
    private String securityType;
    /**
     * shareVolume and tradeVolume are doubles, so a JSON volume of 1500 is returned as 1500.0.
     */
    @SerializedName("shareVolume")
    private double shareVolume;
    @SerializedName("shortName")
    private String shortName;
    @SerializedName("source")
    private String source;
    @SerializedName("status")
    private String status;
    /**
     * symbol is a String, and nothing here checks it for null or empty.
     */
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("tick")
    private String tick;
    @SerializedName("tradeLink")
    private boolean tradeLink;
    @SerializedName("tradeVolume")
    private double tradeVolume;
    @SerializedName("tradingRtQuote")
    private boolean tradingRtQuote;
    @SerializedName("uit")
    private boolean uit;
    @SerializedName("underlying")
    private String underlying;
    @SerializedName("unlimitedQuotes")
    private boolean unlimitedQuotes;
    /**
     * yearHigh and yearLow are Strings, like high and low.
     */
    @SerializedName("yearHigh")
    private String yearHigh;
    @SerializedName("yearLow")
    private String yearLow;

    /**
     * Getters return the field values directly: the same String object Gson stored, or the
     * primitive value.
     */
    public String getAnnualYield() {
        return annualYield;
    }

    public String getAsk() {
        return ask;
    }

    public String getAskSize() {
        return askSize;
    }

    public String getBeta() {
        return beta;
    }

    public String getBid() {
        return bid;
    }

    public String getBidSize() {
        return bidSize;
    }

    public String getBidTick() {
        return bidTick;
    }

    public double getChange() {
        return change;
    }

    public double getChangePercent() {
        return changePercent;
    }

    public double getDailyAverage() {
        return dailyAverage;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDelayMin() {
        return delayMin;
    }

    public double getDividend() {
        return dividend;
    }

    public double getDividendYield() {
        return dividendYield;
    }

    public double getEarnings() {
        return earnings;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getError() {
        return error;
    }

    public String getExchange() {
        return exchange;
    }

    public String getHigh() {
        return high;
    }

    public int getId() {
        return id;
    }

    public double getLast() {
        return last;
    }

    public String getLastTradeDateTime() {
        return lastTradeDateTime;
    }

    public String getLongName() {
        return longName;
    }

    public String getLow() {
        return low;
    }

    public double getMarketCap() {
        return marketCap;
    }

    public String getNetAssetValue() {
        return netAssetValue;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenInt() {
        return openInt;
    }

    public double getPandE() {
        return pandE;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public double getQuantityMultiplier() {
        return quantityMultiplier;
    }

    public int getQuoteBalance() {
        return quoteBalance;
    }

    public String getRegSho() {
        return regSho;
    }

    public String getSecurityType() {
        return securityType;
    }

    public double getShareVolume() {
        return shareVolume;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTick() {
        return tick;
    }

    public double getTradeVolume() {
        return tradeVolume;
    }

    public String getUnderlying() {
        return underlying;
    }

    public String getYearHigh() {
        return yearHigh;
    }

    public String getYearLow() {
        return yearLow;
    }

    /**
     * Boolean fields use is-prefixed getters in the JavaBeans style. Gson does not need these
     * getters, since it reads and writes fields by reflection.
     */
    public boolean isDisableReportLink() {
        return disableReportLink;
    }

    public boolean isNetworkLevel() {
        return networkLevel;
    }

    public boolean isResearch() {
        return research;
    }

    public boolean isRtQuote() {
        return rtQuote;
    }

    public boolean isRtQuoteRefresh() {
        return rtQuoteRefresh;
    }

    public boolean isRtWatchlist() {
        return rtWatchlist;
    }

    public boolean isTradeLink() {
        return tradeLink;
    }

    public boolean isTradingRtQuote() {
        return tradingRtQuote;
    }

    public boolean isUit() {
        return uit;
    }

    public boolean isUnlimitedQuotes() {
        return unlimitedQuotes;
    }

    /**
     * Setters store the argument as is with no checks, so null Strings and any numeric value,
     * including NaN, are accepted. Gson does not call them when parsing.
     */
    public void setAnnualYield(String annualYield) {
        this.annualYield = annualYield;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAskSize(String askSize) {
        this.askSize = askSize;
    }

    public void setBeta(String beta) {
        this.beta = beta;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBidSize(String bidSize) {
        this.bidSize = bidSize;
    }

    public void setBidTick(String bidTick) {
        this.bidTick = bidTick;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setChangePercent(double changePercent) {
        this.changePercent = changePercent;
    }

    public void setDailyAverage(double dailyAverage) {
        this.dailyAverage = dailyAverage;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDelayMin(String delayMin) {
        this.delayMin = delayMin;
    }

    public void setDisableReportLink(boolean disableReportLink) {
        this.disableReportLink = disableReportLink;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public void setDividendYield(double dividendYield) {
        this.dividendYield = dividendYield;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    /**
     * Accepts any int, including negatives and 0, which is the same value a missing key yields.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLast(double last) {
        this.last = last;
    }

    public void setLastTradeDateTime(String lastTradeDateTime) {
        this.lastTradeDateTime = lastTradeDateTime;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMarketCap(double marketCap) {
        this.marketCap = marketCap;
    }

    public void setNetAssetValue(String netAssetValue) {
        this.netAssetValue = netAssetValue;
    }

    public void setNetworkLevel(boolean networkLevel) {
        this.networkLevel = networkLevel;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenInt(String openInt) {
        this.openInt = openInt;
    }

    public void setPandE(double pandE) {
        this.pandE = pandE;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public void setQuantityMultiplier(double quantityMultiplier) {
        this.quantityMultiplier = quantityMultiplier;
    }

    public void setQuoteBalance(int quoteBalance) {
        this.quoteBalance = quoteBalance;
    }

    public void setRegSho(String regSho) {
        this.regSho = regSho;
    }

    public void setResearch(boolean research) {
        this.research = research;
    }

    public void setRtQuote(boolean rtQuote) {
        this.rtQuote = rtQuote;
    }

    public void setRtQuoteRefresh(boolean rtQuoteRefresh) {
        this.rtQuoteRefresh = rtQuoteRefresh;
    }

    public void setRtWatchlist(boolean rtWatchlist) {
        this.rtWatchlist = rtWatchlist;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setShareVolume(double shareVolume) {
        this.shareVolume = shareVolume;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public void setTradeLink(boolean tradeLink) {
        this.tradeLink = tradeLink;
    }

    public void setTradeVolume(double tradeVolume) {
        this.tradeVolume = tradeVolume;
    }

    public void setTradingRtQuote(boolean tradingRtQuote) {
        this.tradingRtQuote = tradingRtQuote;
    }

    public void setUit(boolean uit) {
        this.uit = uit;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public void setUnlimitedQuotes(boolean unlimitedQuotes) {
        this.unlimitedQuotes = unlimitedQuotes;
    }

    public void setYearHigh(String yearHigh) {
        this.yearHigh = yearHigh;
    }

    public void setYearLow(String yearLow) {
        this.yearLow = yearLow;
    }
}
