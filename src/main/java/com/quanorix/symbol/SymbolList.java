/*
 * Gson fills symbols from the JSON key symbol; it stays null when that key is absent.
 */
package com.quanorix.symbol;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SymbolList {
    @Expose
    @SerializedName("symbol")
    private List<String> symbols = null;

    public List<String> getSymbols() {
        return symbols;
    }
}
