/*
 * Wraps one FixedIncomeData under the data key with top-level hasMore and status fields, the same
 * shape as DeletionResponse.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

public class FixedIncomeResponse {

    /**
     * data is null when the data key is absent, so getData() needs a null check before its fields
     * are read.
     */
    @SerializedName("data")
    private FixedIncomeData data;
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("status")
    private String status;

    public FixedIncomeData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setData(FixedIncomeData data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
