/*
 * Gson-mapped reply that lists the user's watchlists as WatchlistNameItemResponse items, with a
 * status string and a hasMore flag. WatchListRepository.getWatchlistName posts it unchanged.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WatchListNameResponse implements Serializable {

    @SerializedName("status")
    private String status;

    /**
     * When the key is absent, the field keeps the primitive default false, so a missing flag reads
     * the same as "no more".
     */
    @SerializedName("hasMore")
    private boolean hasMore;

    @SerializedName("data")
    private ArrayList<WatchlistNameItemResponse> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<WatchlistNameItemResponse> getData() {
        return data;
    }

    public void setData(ArrayList<WatchlistNameItemResponse> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
