/*
 * Holds a list of SymbolInnerData entries from the data array, together with hasMore and status,
 * each bound to the JSON key of the same name.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolListResponse {

    /**
     * The list keeps the order of the JSON array, and it is null rather than empty when the data
     * key is missing.
     */
    @SerializedName("data")
    private List<SymbolInnerData> data;
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("status")
    private String status;

    public List<SymbolInnerData> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setData(List<SymbolInnerData> data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
