/*
 * Holds a request body of a list name, a list of symbols and a numeric id. Gson reads and writes
 * it under JSON keys that match the field names.
 */
package com.quanorix.watchlist.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSymbolRequest {

    @SerializedName("listSymbol")
    private List<String> listSymbol;
    @SerializedName("listName")
    private String listName;
    /**
     * Because id is an int, it is written as a JSON number and stays 0 when never set.
     */
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getListName() {
        return listName;
    }

    public List<String> getListSymbol() {
        return listSymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setListSymbol(List<String> listSymbol) {
        this.listSymbol = listSymbol;
    }
}
