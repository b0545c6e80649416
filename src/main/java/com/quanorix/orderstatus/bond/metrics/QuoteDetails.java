package com.quanorix.orderstatus.bond.metrics;

import java.io.Serializable;

/**
 * Read-only full quote with no setters. The getters return the stored fields unchanged.
 */
public class QuoteDetails implements Serializable {

	/**
	 * The String fields (symbol, longName, exchange, securityType and the three above) are null
	 * unless they are assigned. A double field cannot be null.
	 */
	@e.c.c.x.c_2("symbol") private String symbol;
	@e.c.c.x.c_2("longName") private String longName;
	@e.c.c.x.c_2("last") private double last;
	@e.c.c.x.c_2("change") private double change;
	@e.c.c.x.c_2("changePercent") private double changePercent;
	@e.c.c.x.c_2("open") private double open;
	@e.c.c.x.c_2("high") private double high;
	@e.c.c.x.c_2("low") private double low;
	@e.c.c.x.c_2("ask") private double ask;
	@e.c.c.x.c_2("bid") private double bid;
	@e.c.c.x.c_2("prevClose") private double prevClose;
	@e.c.c.x.c_2("dailyAverage") private double dailyAverage;
	@e.c.c.x.c_2("earnings") private double earnings;
	@e.c.c.x.c_2("yearHigh") private double yearHigh;
	@e.c.c.x.c_2("yearLow") private double yearLow;
	@e.c.c.x.c_2("dividend") private double dividend;
	@e.c.c.x.c_2("shareVolume") private double shareVolume;
	/**
	 * netAssetValue, beta and openInt are held as String while the other figures are double, so
	 * callers must treat them as text.
	 */
	@e.c.c.x.c_2("netAssetValue") private String netAssetValue;
	@e.c.c.x.c_2("tradeVolume") private double tradeVolume;
	@e.c.c.x.c_2("exchange") private String exchange;
	@e.c.c.x.c_2("pandE") private double pandE;
	@e.c.c.x.c_2("securityType") private String securityType;
	@e.c.c.x.c_2("beta") private String beta;
	@e.c.c.x.c_2("dividendYield") private double dividendYield;
	@e.c.c.x.c_2("marketCap") private double marketCap;
	@e.c.c.x.c_2("openInt") private String openInt;

	public double getAsk() {
		return this.ask;
	}

	public String getBeta() {
		return this.beta;
	}

	public double getBid() {
		return this.bid;
	}

	public double getChange() {
		return this.change;
	}

	public double getChangePercent() {
		return this.changePercent;
	}

	public double getDailyAverage() {
		return this.dailyAverage;
	}

	public double getDividend() {
		return this.dividend;
	}

	public double getDividendYield() {
		return this.dividendYield;
	}

	public double getEarnings() {
		return this.earnings;
	}

	public String getExchange() {
		return this.exchange;
	}

	public double getHigh() {
		return this.high;
	}

	public double getLast() {
		return this.last;
	}

	public String getLongName() {
		return this.longName;
	}

	public double getLow() {
		return this.low;
	}

	public double getMarketCap() {
		return this.marketCap;
	}

	public String getNetAssetValue() {
		return this.netAssetValue;
	}

	public double getOpen() {
		return this.open;
	}

	public String getOpenInt() {
		return this.openInt;
	}

	public double getPandE() {
		return this.pandE;
	}

	public double getPrevClose() {
		return this.prevClose;
	}

	public String getSecurityType() {
		return this.securityType;
	}

	public double getShareVolume() {
		return this.shareVolume;
	}

	public String getSymbol() {
		return this.symbol;
	}

	public double getTradeVolume() {
		return this.tradeVolume;
	}

	public double getYearHigh() {
		return this.yearHigh;
	}

	public double getYearLow() {
		return this.yearLow;
	}

}
