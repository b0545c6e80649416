/*
 * Gson-mapped reply that carries one page of quote entries for a watchlist, along with a status
 * string and a hasMore flag. WatchListRepository.getWathlistSymbol fills it in and posts it to the
 * caller.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;
import com.quanorix.orderstatus.bond.metrics.QuoteDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class WatchListDataResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("hasMore")
    private boolean hasMore;

    /**
     * WatchListRepository.getWathlistSymbol empties this list when its only entry has security
     * type "NOT FOUND". An empty list here therefore stands for an empty watchlist, not a missing
     * reply.
     */
    @SerializedName("data")
    private ArrayList<QuoteDetails> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<QuoteDetails> getData() {
        return data;
    }

    public void setData(ArrayList<QuoteDetails> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
