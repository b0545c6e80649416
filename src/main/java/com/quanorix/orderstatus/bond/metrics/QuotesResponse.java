/*
 * Gson envelope for a quotes reply: "data" maps to Quote summaries and "quoteData" to
 * QuoteDetails, and either list is null when its key is absent.
 */
package com.quanorix.orderstatus.bond.metrics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuotesResponse implements Serializable {

	@SerializedName("data") private List<Quote> data;
	@SerializedName("quoteData") private List<QuoteDetails> quoteData;

	public List<Quote> getData() {
		return this.data;
	}

	public List<QuoteDetails> getQuoteData() {
		return this.quoteData;
	}

}
