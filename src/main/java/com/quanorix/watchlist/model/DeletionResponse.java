/*
 * Wraps a single Data object under the data key, alongside top-level hasMore and status fields.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

public class DeletionResponse {

    /**
     * data is null when the JSON has no data key, so getData() needs a null check before its
     * message or status is read.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("status")
    private String status;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
