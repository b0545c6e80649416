/*
 * Carries the same three JSON keys as AddSymbolRequest: a list name, a symbol list and an id.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddWathlistRequest {
    @SerializedName("listSymbol")
    private List<String> listSymbol;
    @SerializedName("listName")
    private String listName;
    /**
     * Unlike AddSymbolRequest, id is a String here, so it is written as a JSON string and stays
     * null when unset.
     */
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public String getListName() {
        return listName;
    }

    public List<String> getListSymbol() {
        return listSymbol;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListSymbol(List<String> listSymbol) {
        this.listSymbol = listSymbol;
    }
}
