/*
 * Gson-mapped detailed quote for one symbol, with each value read from the JSON key named in its
 * @SerializedName. It holds prices (last, open, high, low, bid, ask, previous close, year range),
 * change figures, volumes, dividend and market data. Every getter returns its field unchanged and
 * there are no setters, so values come only from deserialization. It implements Serializable for
 * Java serialization.
 */
package com.quanorix.orderstatus.bond.metrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuoteDetails implements Serializable {

	@SerializedName("symbol") private String symbol;
	@SerializedName("longName") private String longName;
	/**
	 * Numeric keys missing from the JSON leave their double at 0.0, so a zero can mean a real zero
	 * or no data.
	 */
	@SerializedName("last") private double last;
	@SerializedName("change") private double change;
	@SerializedName("changePercent") private double changePercent;
	@SerializedName("open") private double open;
	@SerializedName("high") private double high;
	@SerializedName("low") private double low;
	@SerializedName("ask") private double ask;
	@SerializedName("bid") private double bid;
	@SerializedName("prevClose") private double prevClose;
	@SerializedName("dailyAverage") private double dailyAverage;
	@SerializedName("earnings") private double earnings;
	@SerializedName("yearHigh") private double yearHigh;
	@SerializedName("yearLow") private double yearLow;
	@SerializedName("dividend") private double dividend;
	@SerializedName("shareVolume") private double shareVolume;
	/**
	 * netAssetValue, beta, openInt, yield and tradeDate are Strings, so they keep the JSON text as
	 * sent and are null when the key is missing; callers parse them if they need numbers or dates.
	 */
	@SerializedName("netAssetValue") private String netAssetValue;
	@SerializedName("tradeVolume") private double tradeVolume;
	@SerializedName("exchange") private String exchange;
	@SerializedName("pandE") private double pandE;
	@SerializedName("securityType") private String securityType;
	@SerializedName("beta") private String beta;
	@SerializedName("dividendYield") private double dividendYield;
	@SerializedName("marketCap") private double marketCap;
	@SerializedName("openInt") private String openInt;
	@SerializedName("yield") private String yield;
	@SerializedName("tradeDate") private String tradeDate;
	/**
	 * Sizes are doubles like the volumes, so a size of 200 is read back as 200.0.
	 */
	@SerializedName("bidSize") private double bidSize;
	@SerializedName("askSize") private double askSize;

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

	public String getYield() {
		return this.yield;
	}

	public String getTradeDate() {
		return this.tradeDate;
	}

	public double getYearLow() {
		return this.yearLow;
	}

	public double getBidSize() {
		return this.bidSize;
	}

	public double getAskSize() {
		return this.askSize;
	}

}
