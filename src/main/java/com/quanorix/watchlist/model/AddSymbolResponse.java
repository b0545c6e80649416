/*
 * Holds a response with status text, a hasMore flag and two string lists, error and message. Gson
 * binds each field to the JSON key of the same name.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSymbolResponse {

    /**
     * Both error and message are lists of strings, and each stays null rather than empty when its
     * key is absent from the JSON.
     */
    @SerializedName("error")
    private List<String> error;
    /**
     * A missing key leaves false, the same as an explicit false.
     */
    @SerializedName("hasMore")
    private boolean hasMore;
    @SerializedName("message")
    private List<String> message;
    @SerializedName("status")
    private String status;

    public List<String> getError() {
        return error;
    }

    public List<String> getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setError(List<String> error) {
        this.error = error;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
