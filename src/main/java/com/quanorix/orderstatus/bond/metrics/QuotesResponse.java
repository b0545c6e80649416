package com.quanorix.orderstatus.bond.metrics;

import java.io.Serializable;
import java.util.List;

/**
 * Holds summary quotes under "data" and detailed quotes under "quoteData". Either list is null if
 * it is never assigned.
 */
public class QuotesResponse implements Serializable {

	@e.c.c.x.c_2("data") private List<Quote> data;
	@e.c.c.x.c_2("quoteData") private List<QuoteDetails> quoteData;

	public List<Quote> getData() {
		return this.data;
	}

	public List<QuoteDetails> getQuoteData() {
		return this.quoteData;
	}

}
