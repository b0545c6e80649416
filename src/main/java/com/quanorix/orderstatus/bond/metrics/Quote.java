package com.quanorix.orderstatus.bond.metrics;

import java.io.Serializable;

/**
 * Read-only quote summary. Each field's annotation carries its data key, and no setters exist.
 */
public class Quote implements Serializable {

	@e.c.c.x.c_2("symbol") private String symbol;
	@e.c.c.x.c_2("last") private double last;
	@e.c.c.x.c_2("change") private double change;
	@e.c.c.x.c_2("changePercent") private double changePercent;
	@e.c.c.x.c_2("longName") private String longName;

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
