/*
 * One watchlist as listed in WatchListNameResponse, holding a numeric id, a display name and a
 * list number kept as a string.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WatchlistNameItemResponse implements Serializable {
    boolean checked;
    @SerializedName("id")
    private int id;
    @SerializedName("listName")
    private String listName;
    /**
     * The reply key is snake case, unlike the others here, so this annotation is what links it to
     * listNumber.
     */
    @SerializedName("list_number")
    private String listNumber;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getListNumber() {
        return listNumber;
    }

    public void setListNumber(String listNumber) {
        this.listNumber = listNumber;
    }
}
