/*
 * Gson-mapped reply posted by WatchListRepository's sendWatchlist and renameWatchlist. It carries
 * a status, lists of error and message strings, and a hasMore flag. Unlike the other reply classes
 * here, it is not Serializable.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchlistResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error")
    private List<String> error;

    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("message")
    private List<String> message;

    public List<String> getError() {
        return error;
    }

    public void setError(List<String> error) {
        this.error = error;
    }

    /**
     * Named getHasMore rather than isHasMore as in the other reply classes, so callers must use
     * this name.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
