/*
 * Gson-mapped quote summary holding symbol, last price, change, change percent and long name, each
 * read from the JSON key in its @SerializedName; it implements Serializable for Java
 * serialization.
 */
package com.quanorix.orderstatus.bond.metrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Quote implements Serializable {

	@SerializedName("symbol") private String symbol;
	@SerializedName("last") private double last;
	@SerializedName("change") private double change;
	@SerializedName("changePercent") private double changePercent;
	@SerializedName("longName") private String longName;

	public double getChange() {
		return this.change;
	}

	public double getChangePercent() {
		return this.changePercent;
	}

	public double getLast() {
		return this.last;
	}

	public String getLongName() {
		return this.longName;
	}

	public String getSymbol() {
		return this.symbol;
	}
}
