/*
 * Holds the message and status strings that DeletionResponse nests under its data key. Either one
 * is null when its key is absent.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;


    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
