/*
 * Serializable group of gain/loss rows under one symbol, with public note, quantity and gainType
 * fields and an amount string for display. setRecords copies the given rows into the entry's own
 * list, and getRecords returns that list itself.
 */
package com.quanorix.gainandlosses;

import java.io.Serializable;
import java.util.ArrayList;

public class GainLossEntry implements Serializable {

    private ArrayList<GainLossRow> records = new ArrayList<>();

    private String symbol;
    public String note;
    private String amountText;

    public int quantity;

    /**
     * 0 for unrealized groups, 1 for realized groups.
     */
    public int gainType;

    public void setAmountText(String text) {
        amountText = text;
    }

    public void setPosition(int p) {

    }

    /**
     * Brackets negatives by dropping the first character: "-125.00" becomes "(125.00)".
     */
    public String getAmountDisplay() {
        if (amountText.contains("-")) {
            return "(" + amountText.substring(1) + ")";
        }

        return amountText;
    }

    public ArrayList<GainLossRow> getRecords() {
        return records;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setRecords(ArrayList<GainLossRow> records) {
        this.records.clear();
        this.records.addAll(records);
    }

    public void setExpanded(boolean b) {

    }
}
